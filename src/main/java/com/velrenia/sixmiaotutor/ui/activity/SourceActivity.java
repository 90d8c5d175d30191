/*
 * Fetches the material categories once from setEvent and builds one tab and one SourceFragment per
 * category in the server's order, so tab i and page i refer to the same category. The tab bar and
 * ViewPager2 stay in step in both directions: a tab click moves the pager without animation, and a
 * page change highlights the matching tab. mFragments and mTabEntities are the shared lists and
 * are cleared before each rebuild.
 */
package com.velrenia.sixmiaotutor.ui.activity;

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
import com.velrenia.sixmiaotutor.entity.TabEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.MyPagerAdapter;
import com.velrenia.sixmiaotutor.ui.fragment.SourceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发圈素材：info.source_type 的每个分类一页 SourceFragment(分类id)。
 */
@Layout(R.layout.activity_source)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SourceActivity extends BActivity implements OnTabSelectListener {

    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;

    /**
     * Both lists are filled together in getType and must keep the same length and order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * 素材分类(info.source_type)：id 作为 SourceFragment 的 type_id，name 为标签文字
     */
    public static class SourceTypeEntity {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    @Override
    public void initView() {
        initToolBar("发圈素材");
        tablayout.setOnTabSelectListener(this);
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Also fires after onTabSelect moves the pager, which sets the tab that is already
                // selected.
                tablayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {
        getType();
    }

    private void getType() {
        OkGo.<JddResponse<List<SourceTypeEntity>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SOURCETYPE)
                .execute(new JsonCallback<JddResponse<List<SourceTypeEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<SourceTypeEntity>>> response) {
                        // Three cases stop here. A false status shows msg. A null or empty list
                        // with a true status shows a fixed empty-state toast. In all three, tabs
                        // and pages stay as they were.
                        if (!response.body().status || response.body().data == null || response.body().data.isEmpty()) {
                            toastCenter(response.body().status ? "暂无素材" : response.body().msg);
                            return;
                        }
                        // Cleared first so a second successful load does not append duplicate tabs
                        // and pages.
                        mFragments.clear();
                        mTabEntities.clear();
                        for (SourceTypeEntity type : response.body().data) {
                            mTabEntities.add(new TabEntity(type.getName()));
                            mFragments.add(new SourceFragment(type.getId()));
                        }
                        // The pager gets its pages before the tab data is set, and then both start
                        // at index 0.
                        viewpager2.setAdapter(new MyPagerAdapter(me, mFragments));
                        tablayout.setTabData(mTabEntities);
                        tablayout.setCurrentTab(0);
                    }
                });
    }

    @Override
    public void onTabSelect(int position) {
        // false skips the scroll animation, so pages between the old tab and the new one are not
        // shown.
        viewpager2.setCurrentItem(position, false);
    }

    @Override
    public void onTabReselect(int position) {

    }
}
