package com.dalrevel;

import android.app.Application;

import app.common.di.CommonModuleKt;
import app.core.di.CoreModuleKt;
import app.external.analytics.AnalyticsManager;
import app.external.di.NetworkModule;
import app.remote.di.RemoteModuleKt;
import app.repo.country.AppRepository;
import app.repo.di.RepoModuleKt;

import com.dalrevel.di.AppModule3;
import com.dalrevel.di.AppModuleKt;

import io.branch.referral.Branch;

import java.util.Arrays;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;
import org.koin.java.KoinJavaComponent;

/**
 * Starts Koin with every module of the app, then what the first screen expects: the remote
 * configuration load, the Branch session and the analytics defaults.
 */
public class CustomerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        startKoin();
        KoinJavaComponent.get(AppRepository.class).loadConfig();
        Branch.getAutoInstance(this);
        AnalyticsManager analytics = KoinJavaComponent.get(AnalyticsManager.class);
        analytics.initDefaults();
        analytics.registerBranchInstallCallback();
    }

    /**
     * A container left by an earlier start in the same process (as in tests) is stopped first.
     */
    private void startKoin() {
        GlobalContextExtKt.stopKoin();
        KoinApplication koinApplication = KoinApplication.init();
        KoinExtKt.androidContext(koinApplication, this);
        koinApplication.modules(Arrays.asList(
                CommonModuleKt.getCommonModule(),
                CoreModuleKt.coreModule,
                NetworkModule.INSTANCE.getNetworkModule(),
                RemoteModuleKt.getRemoteModule(),
                RepoModuleKt.getRepoModule(),
                AppModuleKt.getModule(),
                AppModuleKt.getAppModule(),
                AppModule3.INSTANCE.getModule()));
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, koinApplication);
    }
}
