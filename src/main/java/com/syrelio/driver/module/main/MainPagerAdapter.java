/*
 * Supplies the pager of the main screen with a fragment and a title for each position. Positions 0
 * and 1 get their fragments from AppController, and any other position falls through to the mine
 * page.
 */
package com.syrelio.driver.module.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppController;
import com.syrelio.driver.module.main.mine.MineFragment;

/**
 * The three pages of the main screen: orders, home (the middle one, shown first) and mine.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    private final MainActivity mActivity;

    public MainPagerAdapter(FragmentManager fm, MainActivity activity) {
        super(fm);
        mActivity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return AppController.getOrderListFragment();
            case 1:
                return AppController.getHomeFragment();
            // Every position other than 0 or 1 lands here. With getCount() returning 3, the pager
            // only ever asks for 2.
            default:
                // A new MineFragment is made per call. FragmentPagerAdapter calls getItem only
                // when no fragment for that position is already in the FragmentManager.
                return MineFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // This must stay in step with both switches. Raising it without adding new cases would
        // show the mine page again at position 3.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mActivity.getString(R.string.main_tab_orders);
            case 1:
                return mActivity.getString(R.string.main_tab_home);
            default:
                return mActivity.getString(R.string.main_tab_mine);
        }
    }
}
