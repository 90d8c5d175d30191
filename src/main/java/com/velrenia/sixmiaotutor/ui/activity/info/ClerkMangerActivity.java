/*
 * Hosts two pages, a clerk list and a roles page, in a ViewPager2 driven by a two-tab
 * CommonTabLayout. Swiping is turned off, so pages change through tab taps handled in onTabSelect.
 * A page-change callback moves the tab back in line with whatever page is shown. Titles and
 * fragments pair up by index, so both lists must keep the same count and order.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.TabEntity;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.MyPagerAdapter;
import com.velrenia.sixmiaotutor.ui.fragment.ClerkFragment;
import com.velrenia.sixmiaotutor.ui.fragment.ClerkPremissionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 店员管理
 */
@Layout(R.layout.activity_clerk_manger)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class ClerkMangerActivity extends BActivity implements OnTabSelectListener {

    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    /**
     * Index 0 goes with the ClerkFragment page and index 1 with the ClerkPremissionFragment page,
     * matching the order in mFragments.
     */
    private String[] mTitles = {
            "店员列表", "角色"
    };
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    public void initView() {
        mFragments.add(new ClerkFragment());
        mFragments.add(new ClerkPremissionFragment());
        // The fragments are added before the adapter is set, so it receives both pages.
        viewpager2.setAdapter(new MyPagerAdapter(me, mFragments));
        //此方法用于禁止滑动切换。对应有setUserInputEnabled()
        viewpager2.setUserInputEnabled(false);
        // Passing false skips the scroll animation; page 0 and tab 0 start together.
        viewpager2.setCurrentItem(0, false);
        // Clearing first means a repeated initView builds two tabs rather than four.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {

            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tablayout.setOnTabSelectListener(this);
        tablayout.setTabData(mTabEntities);
        tablayout.setCurrentTab(0);
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab matched when the page changes by a route other than a tab tap.
                tablayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public void onTabSelect(int i) {
        // Jumps to page i without animation; tab index and page index are the same number.
        viewpager2.setCurrentItem(i, false);
    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {

    }
}
