package com.dalrevel.structure;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

/**
 * A screen with a data-bound layout and a Koin view model. onCreate sets the layout, obtains and
 * starts the view model, binds it as variable 6 (viewModel), then calls readIntentExtras before
 * initialize.
 */
public abstract class BaseActivity2<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {

    private static final int VIEW_MODEL_VARIABLE = 6;

    private B binding;
    private VM viewModel;

    /**
     * Read by the home screen on resume, which then runs checkForAppUpdate once.
     */
    protected boolean setupPending;

    protected abstract int getLayoutId();

    /**
     * No class means no view model.
     */
    protected Class<VM> getViewModelClass() {
        return null;
    }

    protected void readIntentExtras(@Nullable Bundle savedInstanceState) {
    }

    protected void initialize() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        Class<VM> viewModelClass = getViewModelClass();
        if (viewModelClass != null) {
            viewModel = ViewModelCompat.getViewModel(this, viewModelClass);
            viewModel.onStart();
        }
        binding.setVariable(VIEW_MODEL_VARIABLE, viewModel);
        binding.setLifecycleOwner(this);
        readIntentExtras(savedInstanceState);
        initialize();
    }

    public B getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    /**
     * The in-app update check (request code 583 in MainActivity); left empty for a later task.
     */
    protected void checkForAppUpdate() {
    }
}
