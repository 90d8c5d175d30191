/*
 * Shows three MemberCardFragment pages, built with 0, 1 and 2, in a ViewPager2 under a three-tab
 * CommonTabLayout titled 全部, 已上架 and 已下架. Swiping is turned off, so pages change only through the
 * tabs. onTabSelect moves the pager without animation, and a page-change callback pushes the pager
 * position back into the tab layout. Tab index i must match fragment index i, so the title array
 * and the fragment list must keep the same order and length.
 */
package com.velrenia.sixmiaotutor.ui.activity.card;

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
import com.velrenia.sixmiaotutor.ui.fragment.card.MemberCardFragment;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_member_card)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class MemberCardActivity extends BActivity implements OnTabSelectListener {
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    /**
     * Title i labels the fragment created with i, so keep both at three entries and in the same
     * order.
     */
    private String[] mTitles = {"全部",  "已上架", "已下架"};
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public void initView() {
        initToolBar("会员卡");
        mFragments.add(new MemberCardFragment(0));
        mFragments.add(new MemberCardFragment(1));
        mFragments.add(new MemberCardFragment(2));
        viewpager2.setAdapter(new MyPagerAdapter(me, mFragments));
        viewpager2.setUserInputEnabled(false);
        viewpager2.setCurrentItem(0, false);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tablayout.setOnTabSelectListener(this);
        tablayout.setTabData(mTabEntities);
        tablayout.setCurrentTab(0);

        // Keeps the tab highlight in step whenever the page changes. After a tab tap, this sets
        // the same tab a second time.
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tablayout.setCurrentTab(position);
            }
        });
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

    @Override
    public void initData(JumpParameter extraData) {

    }
}
