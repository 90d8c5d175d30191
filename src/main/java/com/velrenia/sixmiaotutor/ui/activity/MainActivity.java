/*
 * Hosts five pages in a ViewPager2 under a CommonTabLayout bar, keeping the two in step when a tab
 * is tapped or a MainEvent arrives over EventBus. initView builds the fragments and tab entries in
 * the same order, so index i in mFragments, mTitles and both icon arrays always describes one tab.
 * setEvent starts a single POST request, and a successful result is stored through InfoUtils. The
 * activity registers for events in initView and unregisters in onDestroy.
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
import com.velrenia.event.MainEvent;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.entity.TabEntity;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.MyPagerAdapter;
import com.velrenia.sixmiaotutor.ui.fragment.Main1Fragment;
import com.velrenia.sixmiaotutor.ui.fragment.Main2Fragment;
import com.velrenia.sixmiaotutor.ui.fragment.Main3Fragment;
import com.velrenia.sixmiaotutor.ui.fragment.Main4Fragment;
import com.velrenia.sixmiaotutor.ui.fragment.Main555Fragment;
import com.velrenia.sixmiaotutor.util.InfoUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_main)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MainActivity extends BActivity {

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * mTitles, mIconUnselectIds and mIconSelectIds are read in parallel by index; all three must
     * have the same length, because initView loops up to mTitles.length.
     */
    private String[] mTitles = {"首页", "项目", "经营", "消息", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.icon_main, R.mipmap.icon_item,
            R.mipmap.icon_operate, R.mipmap.icon_message, R.mipmap.icon_mine};
    private int[] mIconSelectIds = {
            R.mipmap.icon_main_s, R.mipmap.icon_item_s,
            R.mipmap.icon_operate_s, R.mipmap.icon_message_s, R.mipmap.icon_mine_s};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private Main1Fragment fragment1;
    private Main2Fragment fragment2;
    private Main3Fragment fragment3;
    private Main4Fragment fragment4;
    private Main555Fragment fragment5;
    @BindView(R.id.viewpage2)
    ViewPager2 viewpage2;
    @BindView(R.id.tab)
    CommonTabLayout tab;

    /**
     * Runs on the main thread because it changes views. Code 1000 selects index 4
     * (Main555Fragment), 1500 selects index 3 (Main4Fragment) and 500 selects index 1
     * (Main2Fragment); any other code is ignored. The pager and the tab bar are both set so they
     * stay matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent event) {
        switch (event.getCode()) {
            case 1000:
                viewpage2.setCurrentItem(4, false);
                tab.setCurrentTab(4);
                break;
            case 1500:
                viewpage2.setCurrentItem(3, false);
                tab.setCurrentTab(3);
                break;
            case 500:
                viewpage2.setCurrentItem(1, false);
                tab.setCurrentTab(1);
                break;

        }
    }

    @Override
    public void initView() {

        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        fragment1 = new Main1Fragment();
        fragment2 = new Main2Fragment();
        fragment3 = new Main3Fragment();
        fragment4 = new Main4Fragment();
        fragment5 = new Main555Fragment();
        // Add order fixes the page index: fragment1 is 0 and fragment5 is 4, the same order as the
        // tabs.
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mFragments.add(fragment3);
        mFragments.add(fragment4);
        mFragments.add(fragment5);

        for (int i = 0; i < mTitles.length; i++) {
            // TabEntity takes the selected icon before the unselected one.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }


        viewpage2.setAdapter(new MyPagerAdapter(me, mFragments));
        // With swiping disabled, pages change only through the tab bar or through events.
        viewpage2.setUserInputEnabled(false);
        tab.setTabData(mTabEntities);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps straight to the page without a smooth-scroll animation.
                viewpage2.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @Override
    public void setEvent() {

        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void getData() {

        // The API method name goes as a form parameter. A response whose status is false leaves
        // the stored user info unchanged.
        OkGo.<JddResponse<StoreInfoEntity>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.tutorInfo")
                .execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                        if (response.body().status) {
                            StoreInfoEntity storeInfoEntity = response.body().data;
                            InfoUtils.get().setUserInfo(storeInfoEntity);
                        }
                    }
                });
    }

}
