package com.dalrevel.feature.home.tyreSize;

import android.os.Bundle;

import com.dalrevel.structure.BaseActivity;
import com.mena.customer.R;

/**
 * Shows where to find the tyre size. It slides up from the tyre size screen, and the close icon
 * closes it the same way.
 */
public class WhereTyreSizeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_where_tyre_size);
    }

    void onCloseClick() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }
}
