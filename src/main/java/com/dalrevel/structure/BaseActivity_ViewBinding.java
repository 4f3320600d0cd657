package com.dalrevel.structure;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * The Butterknife binding of BaseActivity, which binds no view itself. ButterKnife.bind finds it
 * for a screen without a binding of its own, and each screen's binding extends it.
 */
public class BaseActivity_ViewBinding implements Unbinder {

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
    }

    @Override
    public void unbind() {
    }
}
