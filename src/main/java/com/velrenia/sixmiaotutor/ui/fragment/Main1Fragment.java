/*
 * Loads a home index from the server and builds a banner, a four-column grid of shortcut entries,
 * a notice strip and a two-page tabbed pager from it. initData sets up the permission dialog,
 * pager, tabs and grid adapter. setEvent then calls getData, whose success callback fills the
 * banner, grid and notice; getData must run after initData because that callback writes into
 * mainTabAdapter. Grid entries and the project/history buttons open other activities. Scan entries
 * check the camera permission, scan a code and route it by its length to write-off input or a
 * door-open request.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeRelativeLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.mpaas.aar.demo.custom.ScanHelper;
import com.youth.banner.Banner;
import com.velrenia.event.MainEvent;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.IndexEntity;
import com.velrenia.sixmiaotutor.entity.TabEntity;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.activity.SharePosterActivity;
import com.velrenia.sixmiaotutor.ui.activity.SourceActivity;
import com.velrenia.sixmiaotutor.ui.activity.StudyActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.AllProjectActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.CalenderActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.WriteOffInputActivity;
import com.velrenia.sixmiaotutor.ui.adapter.MainBannerAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.MainTabAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.MyPagerAdapter;
import com.velrenia.sixmiaotutor.ui.dialog.ConfirmmDialog;
import com.velrenia.sixmiaotutor.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Layout(R.layout.fragment_main1)
public class Main1Fragment extends BFragment implements OnTabSelectListener {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recycleTab)
    RecyclerView recycleTab;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpager2)
    ViewPager2 viewpager2;
    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.msgLine)
    ShapeRelativeLayout msgLine;
    private MainBannerAdapter mainBannerAdapter;
    private MainTabAdapter mainTabAdapter;
    private ConfirmmDialog confirmmDialog;
    /**
     * Tab titles; their order must match mFragments, since tab index i selects pager page i.
     */
    private String[] mTitles = {"项目列表", "项目总览"};
    private List<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    public void initView() {

    }

    private boolean hasData = true;

    @Override
    public void initData() {
        // The dialog is shown only when the camera permission is missing. Confirming requests the
        // permission and starts a scan only if every requested permission was granted; declining
        // does nothing.
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setData("将要获取您的摄像头权限扫描二维码");
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean isCamera) {
                if (isCamera) {
                    XXPermissions.with(me).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if (all) {
                                scan();
                            }
                        }
                    });
                }
            }
        });

        mFragments.add(new MainChild1Fragment());
        mFragments.add(new MainChild2Fragment());
        viewpager2.setAdapter(new MyPagerAdapter(me, mFragments));
        // Swiping is disabled, so pages change only through the tab layout, which keeps tab and
        // page indexes in step.
        viewpager2.setUserInputEnabled(false);
        // Clearing first keeps exactly one entry per title in mTabEntities if this runs again.
        mTabEntities.clear();
        viewpager2.setCurrentItem(0, false);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }


        tablayout.setOnTabSelectListener(this);
        tablayout.setTabData(mTabEntities);
        tablayout.setCurrentTab(0);
        // Mirrors page changes back to the tab bar; with swiping off, those changes come from
        // onTabSelect.
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tablayout.setCurrentTab(position);
            }
        });
        mainTabAdapter = new MainTabAdapter(R.layout.item_maintab);
        // Four columns, so for example eight navbar entries lay out as two rows.
        recycleTab.setLayoutManager(new GridLayoutManager(me, 4));
        recycleTab.setAdapter(mainTabAdapter);
        mainTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Dispatches on the entry's value string from the server navbar: "1" scans only
                // when its type is 11, "6" always scans, "7" to "9" open the study, poster and
                // source screens, and any other value is ignored.
                switch (mainTabAdapter.getData().get(position).getVal()) {
                    case "1":
                        if (mainTabAdapter.getData().get(position).getType() == 11) {
                            // Scanning starts at once when the camera permission is already held;
                            // otherwise the explanatory dialog runs first and its callback starts
                            // the scan.
                            if (XXPermissions.isGranted(me, Manifest.permission.CAMERA)) {
                                scan();
                            } else {
                                confirmmDialog.show();
                            }
                        }
                        break;
                    case "6":
                        if (XXPermissions.isGranted(me, Manifest.permission.CAMERA)) {
                            scan();
                        } else {
                            confirmmDialog.show();
                        }
                        break;
                    case "7":
                        jump(StudyActivity.class);
                        break;
                    case "8":
                        jump(SharePosterActivity.class);
                        break;
                    case "9":
                        jump(SourceActivity.class);
                        break;
                }

            }
        });
    }


    private void scan() {
        // A false flag in the callback ends silently, while a missing intent or data URI shows a
        // retry toast. Results whose length is neither 12 nor 33 are dropped without feedback. For
        // example, a 12-character result opens WriteOffInputActivity with that string as the
        // "code" extra.
        ScanHelper.getInstance().scan(me, (b, intent) -> {
            if (!b) return;
            if (intent == null || intent.getData() == null) {
                toastCenter("扫码失败，请重试！");
                return;
            }
            //扫码结果为12位数为核销码
            if (intent.getData().toString().length() == 12) {
                Intent in = new Intent(me, WriteOffInputActivity.class);
                in.putExtra("code", intent.getData().toString());
                startActivity(in);
            }
            //扫码结果为33位数为开门
            else if (intent.getData().toString().length() == 33) {
                opendoor(intent.getData().toString());
            }
        });
    }

    @Override
    public void setEvent() {
        getData();
    }

    /**
     * Posts the tutorIndex method, and JsonCallback parses the body into a JddResponse of
     * IndexEntity. When status is false nothing on screen changes. On success the banner gets a
     * fresh adapter each time and the grid's data is replaced with the navbar list. The notice
     * strip shows the message content, or is hidden when the message is null.
     */
    private void getData() {
        OkGo.<JddResponse<IndexEntity>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.tutorIndex")
                .execute(new JsonCallback<JddResponse<IndexEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexEntity>> response) {
                        if (response.body().status) {
                            mainBannerAdapter = new MainBannerAdapter(response.body().data.getBanner(), me);
                            banner.setAdapter(mainBannerAdapter);
                            mainTabAdapter.setNewInstance(response.body().data.getNavbar());
                            if (response.body().data.getMessage() != null) {
                                msg.setText(response.body().data.getMessage().getContent());
                                msgLine.setVisibility(View.VISIBLE);
                            } else {
                                msgLine.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onTabSelect(int position) {
        viewpager2.setCurrentItem(position, false);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Sends the scanned 33-character code with the door method and toasts the server's msg whether
     * or not status reports success.
     */
    private void opendoor(String doorCode) {
        OkGo.<JddResponse<String>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.door")
                .params("code", doorCode)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toastCenter(response.body().msg);
                    }
                });

    }

    /**
     * Both buttons share this handler and are told apart by view id. Project passes today's date,
     * formatted by DateUtils.getYearMonthDay from the current time, as the "date" parameter.
     */
    @OnClick({R.id.project, R.id.history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.history:
                jump(CalenderActivity.class);
                break;
            case R.id.project:
                jump(AllProjectActivity.class, new JumpParameter().put("date", DateUtils.getYearMonthDay(System.currentTimeMillis())));
                break;
        }
    }

    /**
     * Tapping the notice strip posts a MainEvent built with 1500 on the default EventBus, for
     * whichever subscriber handles it.
     */
    @OnClick(R.id.msgLine)
    public void onClick() {
        EventBus.getDefault().post(new MainEvent(1500));
    }
}
