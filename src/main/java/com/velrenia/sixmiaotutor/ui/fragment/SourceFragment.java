/*
 * Shows a paged list of source posts for one type id, and lets the user open images or a video,
 * copy a post's text or download its images. initView reads the type from the arguments, wires the
 * adapter and refresh listeners and registers on EventBus; setEvent then loads the first page.
 * Each getData call appends one page and advances page only while the server reports more rows.
 * Download completion events arrive through update, which counts them against the total set when
 * the download button was tapped. isShow, toggled in onPause and onResume, decides whether a
 * finished file is scanned and announced.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.FaQuanEntity;
import com.velrenia.sixmiaotutor.manger.DownloadInfo;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.activity.ImageActivity;
import com.velrenia.sixmiaotutor.ui.activity.VideoActivity;
import com.velrenia.sixmiaotutor.ui.adapter.FaQuanAdapter;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.fragment_source)
public class SourceFragment extends BFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private FaQuanAdapter faQuanAdapter;
    /**
     * Next page number to request; starts at 1, is reset by pull-to-refresh and is increased in
     * getData only when more rows remain.
     */
    private int page = 1;
    /**
     * Public so other code can check it; true between onResume and onPause.
     */
    public boolean isShow = true;

    @Override
    public void initData() {

    }

    private int type;
    /**
     * Finished downloads counted by update since the last download tap.
     */
    private int downTimes;
    /**
     * Number of images in the post whose download was last started, shown as the denominator in
     * the progress toast.
     */
    private int total;

    public SourceFragment() {
    }

    /**
     * Keeps the type in the arguments bundle rather than a field, so it is still there when the
     * fragment is recreated through the no-argument constructor; initView reads it back.
     */
    public SourceFragment(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
    }

    @Override
    public void initView() {
        // getArguments() is null when only the no-argument constructor was used, so the type must
        // have been set through the other constructor.
        type = getArguments().getInt("type");
        // Pairs with the unregister in onDestroyView; update receives events only between the two.
        EventBus.getDefault().register(this);
        faQuanAdapter = new FaQuanAdapter(R.layout.item_faquan, null);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(faQuanAdapter);
        faQuanAdapter.setOnChildListener(new FaQuanAdapter.OnChildListener() {
            @Override
            public void postion(int groupPosition, int imagePosition) {
                // Passes the tapped image index and the whole cover list of that post, so the
                // image screen can page through it.
                jump(ImageActivity.class, new JumpParameter().put("position", imagePosition).put("list", faQuanAdapter.getData().get(groupPosition).getCover_arr()));
            }
        });
        faQuanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.download:
                        // Both counters start over on each tap, so progress is reported per post:
                        // a post with 4 covers shows 1/4 up to 4/4.
                        downTimes = 0;
                        total = faQuanAdapter.getData().get(position).getCover_arr().size();
                        dowmLoadImg(faQuanAdapter.getData().get(position).getCover_arr());
                        break;
                    case R.id.copy:
                        copy(faQuanAdapter.getData().get(position).getBrief());
                        toast("复制成功");
                        break;
                    case R.id.videocover:
                        // For video posts the first cover_arr entry is used as the video and
                        // video_cover as its poster.
                        jump(VideoActivity.class, new JumpParameter().put("video", faQuanAdapter.getData().get(position).getCover_arr().get(0)).put("cover", faQuanAdapter.getData().get(position).getVideo_cover()));
                        break;
                }
            }
        });

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the list and goes back to page 1 before loading, so a refresh replaces
                // the rows rather than appending to them.
                page = 1;
                faQuanAdapter.getData().clear();
                faQuanAdapter.notifyDataSetChanged();
                getData();
            }
        });
    }


    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        // Posts to the single base URL with the method name as a parameter, asking for 10 rows of
        // the current page for this type.
        OkGo.<JddResponse<FaQuanEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.source_list")
                .params("token", getToken())
                .params("type_id", type)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<FaQuanEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<FaQuanEntity>> response) {
                        smart.finishRefresh();
                        if (response.body().data.getList() != null) {
                            faQuanAdapter.addData(response.body().data.getList());
                            // count is the server's total. With count 25, pages 1 and 2 leave 20
                            // rows and move page to 3; page 3 brings the adapter to 25, which is
                            // not greater, so load-more is closed.
                            if (response.body().data.getCount() > faQuanAdapter.getData().size()) {
                                page++;
                                smart.finishLoadMore();
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
    }


    /**
     * Runs on the main thread so it can touch the UI; only events whose status is "over" are
     * counted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(DownloadInfo downloadInfo) {
        if ("over".equals(downloadInfo.getDownloadStatus())) {
            downTimes++;
            if (isShow) {
                // Builds the path from a fixed folder plus the event's file name, then asks the
                // media scanner to index it so gallery apps can find the new file.
                String[] filePaths = new String[]{new File("/sdcard/sixmiaotutor/" + downloadInfo.getFileName()).getAbsolutePath()};
                MediaScannerConnection.scanFile(me, filePaths, null, null);
                toast("下载完成" + downTimes + "/" + total);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
