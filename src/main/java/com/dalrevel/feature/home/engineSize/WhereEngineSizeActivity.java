package com.dalrevel.feature.home.engineSize;

import android.os.Bundle;

import com.dalrevel.structure.BaseActivity;
import com.mena.customer.R;

/**
 * Shows where to find the engine size. It slides up from the engine size screen, and the down
 * arrow closes it the same way.
 */
public class WhereEngineSizeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_where_engine_size);
    }

    void onDownArrowClick() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }
}
