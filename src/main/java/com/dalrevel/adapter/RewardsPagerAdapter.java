/*
 * Supplies three pages of RewardsListFragment for a ViewPager, filtered as all, top-up and spend
 * transactions. Tab titles are read from string resources through the context passed to the
 * constructor. getItem and getPageTitle map positions 0, 1 and 2 in the same order, and getCount
 * fixes the number of pages at 3.
 */
package com.dalrevel.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.models.loyalty.TransactionTab;

import com.dalrevel.feature.rewards.fragment.RewardsListFragment;
import com.mena.customer.R;

public class RewardsPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    public RewardsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return RewardsListFragment.newInstance(TransactionTab.ALL);
        } else if (position == 1) {
            return RewardsListFragment.newInstance(TransactionTab.TOPUP);
        } else if (position == 2) {
            return RewardsListFragment.newInstance(TransactionTab.SPEND);
        } else {
            // getCount limits positions to 0 through 2, so this null, and the empty title below,
            // are reached only for positions outside that range.
            return null;
        }
    }


    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.all);
            case 1:
                return context.getResources().getString(R.string.earned);
            case 2:
                return context.getResources().getString(R.string.spent);
        }
        return "";
    }
}
