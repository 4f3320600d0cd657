/*
 * Supplies a view pager with three fixed pages of offer lists: fuel offers, car wash offers, and a
 * bundle page built with no service and the bundle flag set. getItem and getPageTitle branch on
 * the same positions, and getCount fixes the page count at three.
 */
package com.dalrevel.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.models.service.Service;

import com.dalrevel.feature.offers.fragment.MyOffersListFragment;

public class ServicePagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only to resolve the service title strings in getPageTitle.
     */
    private Context context;

    public ServicePagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);

        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0)
            return MyOffersListFragment.newInstance(Service.FUEL, false);

        if (position == 1)
            return MyOffersListFragment.newInstance(Service.CAR_WASH, false);

        // The bundle page passes a null service and true instead of a specific service.
        if (position == 2)
            return MyOffersListFragment.newInstance(null, true);

        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (position == 0)
            return context.getResources().getString(Service.FUEL.getTitleResId());

        if (position == 1)
            return context.getResources().getString(Service.CAR_WASH.getTitleResId());

        if (position == 2)
            return "Bundle";

        return "";
    }

    @Override
    public int getCount() {
        return 3;
    }

}
