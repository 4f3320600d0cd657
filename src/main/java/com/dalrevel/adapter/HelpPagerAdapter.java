/*
 * Supplies the two tabs of a help screen, an FAQ list at index 0 and a contact page at index 1,
 * with tab titles taken from string resources. The FAQ fragment is built with the category id
 * stored through setCategoryId, so that id must be set before the pager first asks for page 0.
 */
package com.dalrevel.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalrevel.feature.help.fragment.ContactUsFragment;
import com.dalrevel.feature.help.fragment.HelpCentreListFragment;
import com.mena.customer.R;

public class HelpPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    private Long categoryId;

    public HelpPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    /**
     * Read only when getItem creates page 0; FragmentPagerAdapter reuses fragments it has already
     * created, so a later change does not reach an existing FAQ page.
     */
    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }


    @NonNull
    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return HelpCentreListFragment.newInstance(categoryId);
        } else if (i == 1) {
            return ContactUsFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
        // Fixed at two, matching the indices that getItem and getPageTitle handle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.faq);
            case 1:
                return context.getResources().getString(R.string.contact_us);
            default:
                return "";
        }
    }

    public void onCategoryChange(Long currentCategory) {

    }
}
