/*
 * Supplies two fixed tabs to a ViewPager. Position 0 builds the promotion notifications fragment
 * and position 1 the alerts fragment, each through its newInstance factory. Matching titles are
 * read from string resources through the stored context.
 */
package com.dalrevel.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrevel.feature.notifications.fragments.AlertsNotificationFragment;
import com.dalrevel.feature.notifications.fragments.PromotionNotificationFragment;
import com.mena.customer.R;

public class NotificationPagerAdapter extends FragmentPagerAdapter {
    private Context context;

    public NotificationPagerAdapter(Context applicationContext, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = applicationContext;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return PromotionNotificationFragment.newInstance();
        }else if(position == 1){
            return AlertsNotificationFragment.newInstance();
        }
        // Positions other than 0 and 1 return null; getCount reports two pages, which keeps the
        // pager to these two.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.notifications_promotion);
            case 1:
                return context.getString(R.string.notifications_alert);
        }
        // Any other position gets an empty title.
        return "";
    }

    @Override
    public int getCount() {
        // get item count - equal to number of tabs
        return 2;
    }
}
