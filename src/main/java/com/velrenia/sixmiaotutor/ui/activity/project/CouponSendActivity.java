/*
 * Shows four coupon pages in a ViewPager2 under a CommonTabLayout. The first page is a
 * CouponSendFragment and the other three are CouponSend2Fragment instances with arguments 1 to 3.
 * Tabs and pages follow each other both ways: selecting a tab sets the page, and a page change
 * sets the tab. setEvent then requests "coupon.sendCouponList" and rewrites the last three tab
 * titles with the counts it returns. mTitles, mTabEntities and mFragments share positions, so
 * index i in each one describes the same page.
 */
package com.velrenia.sixmiaotutor.ui.activity.project;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.TabEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.MyPagerAdapter;
import com.velrenia.sixmiaotutor.ui.fragment.project.CouponSend2Fragment;
import com.velrenia.sixmiaotutor.ui.fragment.project.CouponSendFragment;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(value = true)
@Layout(R.layout.activity_coupon_send)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class CouponSendActivity extends BActivity implements OnTabSelectListener {
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpage2)
    ViewPager2 viewpager2;
    /**
     * Titles 1 to 3 show a count of zero in full-width brackets until getData replaces them.
     */
    private String[] mTitles = new String[]{
            "赠送抵用券", "已赠送（0）", "已使用（0）", "已过期（0）"
    };

    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    public void initView() {
        initToolBar("赠送抵用券");
        mFragments.add(new CouponSendFragment());
        mFragments.add(new CouponSend2Fragment(1));
        mFragments.add(new CouponSend2Fragment(2));
        mFragments.add(new CouponSend2Fragment(3));
        viewpager2.setAdapter(new MyPagerAdapter(me, mFragments));
        // Swiping is off, so pages change only through tab selection.
        viewpager2.setUserInputEnabled(false);
        // Passing false jumps to the page without smooth scrolling.
        viewpager2.setCurrentItem(0, false);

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
                // Keeps the tab indicator in step when the page changes from code.
                tablayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public void setEvent() {
        getData();
    }

    @Override
    public void onTabSelect(int position) {
        viewpager2.setCurrentItem(position, false);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    private void getData() {
        PostRequest<JddResponse<SendCouponEntity>> postRequest = OkGo.<JddResponse<SendCouponEntity>>post(HttpUrls.BASEURL)
                .params("method", "coupon.sendCouponList");
        // Page 1 with limit 1 keeps the list as small as possible; only the counts in data are
        // used here.
        postRequest.params("page", 1);
        postRequest.params("limit", 1);
        postRequest.execute(new JsonCallback<JddResponse<SendCouponEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<SendCouponEntity>> response) {
                if (response.body().status) {
                    // For example, a send_nums of 5 gives the title "已赠送（5）"; index 0 keeps its
                    // text.
                    mTitles[1] = "已赠送（" + response.body().data.getSend_nums() + "）";
                    mTitles[2] = "已使用（" + response.body().data.getUsed_nums() + "）";
                    mTitles[3] = "已过期（" + response.body().data.getExpire_nums() + "）";
                    // Clearing first is needed, or the rebuilt titles would be appended and give
                    // eight tabs instead of four.
                    mTabEntities.clear();
                    for (int i = 0; i < mTitles.length; i++) {
                        mTabEntities.add(new TabEntity(mTitles[i]));
                    }
                    tablayout.setTabData(mTabEntities);
                }
            }
        });
    }
}
