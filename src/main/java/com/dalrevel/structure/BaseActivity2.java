package com.dalrevel.structure;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.AppSettings;

import com.dalrevel.helper.AppUtils;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.core.qualifier.QualifierKt;
import org.koin.java.KoinJavaComponent;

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
     * Under maintenance only the maintenance dialog shows, with the expected return time. Else,
     * while the update check is on, a version code from the server above this build's
     * VERSION_CODE shows the force-update dialog. Neither dialog can be dismissed.
     */
    protected void checkForAppUpdate() {
        AppSettings settings = KoinJavaComponent.get(AppSettings.class);
        if (settings.isUnderMaintenance()) {
            AppUtils.showMaintenanceDialog(this, settings.getMaintenanceDateTimeMillis());
            return;
        }
        if (!settings.isPlayStoreUpdateCheck() || userData == null || userData.getData() == null
                || userData.getData().getVendorDetails() == null) return;
        String latest = userData.getData().getVendorDetails().getAppVersioncode();
        Integer versionCode = KoinJavaComponent.get(Integer.class, QualifierKt.named("VERSION_CODE"));
        try {
            if (latest != null && Integer.parseInt(latest.trim()) > versionCode) {
                AppUtils.showForceUpdateDialog(this);
            }
        } catch (NumberFormatException ignored) {
            // A version the server sends as other text is not compared.
        }
    }
}
