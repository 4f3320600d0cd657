/*
 * Supplies three tabs of offers: fuel, car wash and bundle, each an OffersListFragment built from
 * a service and a flag. getItem and getPageTitle must keep the same position order, because pages
 * and tab titles are matched only by index.
 */
package com.dalrevel.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.models.service.Service;

import com.dalrevel.feature.offers.fragment.OffersListFragment;

public class OffersPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    public OffersPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return OffersListFragment.newInstance(Service.FUEL, false);
        } else if (position == 1) {
            return OffersListFragment.newInstance(Service.CAR_WASH, false);
        } else if (position == 2) {
            // The bundle page passes no service and sets the flag instead.
            return OffersListFragment.newInstance(null, true);
        }
        // Not reached while getCount returns 3.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getResources().getString(Service.FUEL.getTitleResId());
        } else if (position == 1) {
            return context.getResources().getString(Service.CAR_WASH.getTitleResId());
        } else if (position == 2) {
            return "Bundle";
        }
        return "";
    }

    @Override
    public int getCount() {
        return 3;
    }
}
