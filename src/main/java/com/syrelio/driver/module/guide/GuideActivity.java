/*
 * Shows a swipeable series of full-screen guide images; tapping start on the last one records that
 * the guide was seen and opens the main or login screen. onCreate binds the pager, injects mSP and
 * mUserRepository, then gives the pager an adapter whose pages are GuideItemFragments built from
 * the images array. The last fragment calls start() back on this activity, which needs injection
 * to have finished first.
 */
package com.syrelio.driver.module.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.utils.SP;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.module.main.MainActivity;

import javax.inject.Inject;

public class GuideActivity extends BaseActivity {
    int[] images;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @Inject
    SP mSP;
    @Inject
    UserRepository mUserRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // This must run before any page can call start(), since start() reads both injected
        // fields.
        Application.getAppComponent().inject(this);
        images = new int[]{R.drawable.guide01, R.drawable.guide02, R.drawable.guide03};
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Only the final index gets the start button: with three images, only position 2
                // gets true.
                boolean isLastPage = position == images.length - 1;
                return GuideItemFragment.newInstance(images[position], isLastPage);
            }

            @Override
            public int getCount() {
                return images.length;
            }
        });
    }

    public void start() {
        // LaunchActivity reads this same key, so later launches skip the guide.
        mSP.putBoolean("IS_NOT_FIRST", true);
        // The login check picks the next screen, and finish() keeps the guide off the back stack.
        Class cls = mUserRepository.isLogin() ? MainActivity.class : LoginActivity.class;
        startActivity(new Intent(this, cls));
        finish();
    }
}
