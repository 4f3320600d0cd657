/*
 * Supplies two order-list pages: position 0 creates an OrdersListFragment with true and position 1
 * one with false, titled by the upcoming and finished strings. getCount fixes the page count at 2,
 * so the null fragment and empty title are returned only for positions outside that range.
 */
package com.dalrevel.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrevel.feature.orders.fragment.OrdersListFragment;
import com.mena.customer.R;

public class OrdersPagerAdapter extends FragmentPagerAdapter {
    private Context context;

    public OrdersPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) return OrdersListFragment.newInstance(true);
        else if (position == 1) return OrdersListFragment.newInstance(false);
        else return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.upcoming);
            case 1:
                return context.getString(R.string.finished);
            default:
                return "";
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
