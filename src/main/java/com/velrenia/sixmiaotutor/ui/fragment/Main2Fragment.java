/*
 * Shows two child pages in a ViewPager2 under a two-tab bar and keeps tab and page in step both
 * ways. A tab tap moves the pager without animation, and a page change selects the matching tab.
 * Swiping is turned off, so in practice the tabs drive the pager. The titles, the page list and
 * the tab entries must keep the same length and order, because index i of each stands for the same
 * page.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.TabEntity;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.adapter.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目页：预约记录和项目列表两个子页，由顶部的标签栏切换
 */
@Layout(R.layout.fragment_main2)
public class Main2Fragment extends BFragment implements OnTabSelectListener {

    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    private String[] mTitles = {"预约记录", "项目列表"};
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public void initView() {
        // initView runs again whenever the view is rebuilt, so the pages start from empty
        mFragments.clear();
        mFragments.add(new Main2Child1Fragment());
        mFragments.add(new Main2Child2Fragment());
        // Passing this fragment puts the child pages under its child fragment manager; the page
        // list is shared with the adapter, not copied.
        viewpager2.setAdapter(new MyPagerAdapter(this, mFragments));
        viewpager2.setUserInputEnabled(false);
        viewpager2.setCurrentItem(0, false);
        // Cleared for the same reason as the page list, so the tabs are not doubled when the view
        // is rebuilt.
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
                tablayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {

    }

    @Override
    public void onTabSelect(int position) {
        viewpager2.setCurrentItem(position, false);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
