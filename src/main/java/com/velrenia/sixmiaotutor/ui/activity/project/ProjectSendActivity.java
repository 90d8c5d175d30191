/*
 * Shows a four-tab screen backed by a ViewPager2 holding one ProjectSendFragment and three
 * ProjectSend2Fragment pages, created with 1, 2 and 3. Tab selection moves the pager, and a
 * page-change callback moves the tab highlight, so the two stay in step. setEvent then makes one
 * request to the project.sendProjectList method and writes the returned send, used and expired
 * counts into the last three tab titles.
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
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.SendProjectEntity;
import com.velrenia.sixmiaotutor.entity.TabEntity;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.MyPagerAdapter;
import com.velrenia.sixmiaotutor.ui.fragment.project.ProjectSend2Fragment;
import com.velrenia.sixmiaotutor.ui.fragment.project.ProjectSendFragment;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_project_send)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class ProjectSendActivity extends BActivity implements OnTabSelectListener {

    /**
     * Index 0 never changes. Entries 1 to 3 start with a count of 0 in parentheses, and getData
     * rewrites them with the server counts.
     */
    private String[] mTitles = {"赠送项目", "已赠送（0）", "已使用（0）", "已过期（0）"};
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpage2)
    ViewPager2 viewpager2;

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void initView() {
        initToolBar("赠送项目");
        mFragments.add(new ProjectSendFragment());
        mFragments.add(new ProjectSend2Fragment(1));
        mFragments.add(new ProjectSend2Fragment(2));
        mFragments.add(new ProjectSend2Fragment(3));
        viewpager2.setAdapter(new MyPagerAdapter(me, mFragments));
        // Swiping is turned off, so pages change only through the tabs.
        viewpager2.setUserInputEnabled(false);
        viewpager2.setCurrentItem(0, false);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tablayout.setOnTabSelectListener(this);
        tablayout.setTabData(mTabEntities);
        tablayout.setCurrentTab(0);
        // Moves the tab highlight to match the pager whenever the page changes, including changes
        // made through setCurrentItem.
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
        getData();
    }

    @Override
    public void onTabSelect(final int position) {
        viewpager2.setCurrentItem(position, false);
    }

    @Override
    public void onTabReselect(int position) {

    }

    private void getData() {
        // Requests a single row; the response is used only for its three counts.
        OkGo.<JddResponse<SendProjectEntity>>post("http://tutor-api.example/tutor.html")
                .params("method", "project.sendProjectList")
                .params("page", 1)
                .params("limit", 1)
                .execute(new JsonCallback<JddResponse<SendProjectEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<SendProjectEntity>> response) {
                if (response.body().status) {
                    mTitles[1] = "已赠送（" + response.body().data.getSend_nums() + "）";
                    mTitles[2] = "已使用（" + response.body().data.getUsed_nums() + "）";
                    mTitles[3] = "已过期（" + response.body().data.getExpire_nums() + "）";
                    // Clearing first keeps the list at exactly four tab entities before setTabData
                    // rebuilds the tabs. When status is false, the titles keep their earlier
                    // values.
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
