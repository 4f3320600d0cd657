// Stand-in for Huawei's install-referrer listener interface (not served here). The Branch SDK names
// it in a class that it loads on every session start; with no Huawei client class present, Branch
// never calls it.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
