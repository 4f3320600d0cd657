/*
 * Hosts a two-page notifications screen. onCreate binds the views, reads the UserData extra and
 * resets the stored unread count to zero. It then sets up the toolbar and a pager whose pages also
 * drive the tab strip. Toolbar back and system back both end with a slide-down exit animation, and
 * the binding made in onCreate is released in onDestroy.
 */
package com.dalrevel.feature.notifications;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.common.AppSettings;
import app.external.analytics.EventFactory;
import app.models.userdata.UserData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrevel.adapter.NotificationPagerAdapter;
import com.dalrevel.structure.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.mena.customer.R;

public class NotificationActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.profileTabs)
    TabLayout profileTabs;
    private Unbinder unbinder;

    private void setupToolbar() {
        // The toolbar's back action routes through onBackPressed, so it gets the same exit
        // animation as the system back key.
        initToolbar(getString(R.string.notifications), false, this::onBackPressed);
        showBackButton(true);
    }

    private void setupViewPager() {
        NotificationPagerAdapter pagerAdapter = new NotificationPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's pages, so the adapter is set on
        // the pager first.
        profileTabs.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Logs only when the page at index 1, the second one, is selected.
                if (i == 1) {
                    getAnalytics().logBranchEvent(EventFactory.historyTapped());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        activity = this;
        unbinder = ButterKnife.bind(this);
        // The launching intent must carry extras; if it has none, getExtras() returns null and
        // this line throws.
        userData = (UserData) getIntent().getExtras().getSerializable(UserData.class.getName());
        AppSettings.saveUnreadNotificationCount(this, 0);
        setupToolbar();
        setupViewPager();

    }

    private void finishWithTransition() {
        finish();
        // Called after finish() so that the animation applies to this activity's exit.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithTransition();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
