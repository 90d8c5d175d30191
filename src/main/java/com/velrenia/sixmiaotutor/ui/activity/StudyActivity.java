/*
 * Shows a list of videos fetched from the server and opens a player for the one the user taps. The
 * adapter is created empty in initView and filled by the single request that setEvent starts. Each
 * row's click passes that row's image and video address to VideoActivity as jump parameters.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StudyEntiy;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.StudyAdapter;

import java.util.List;

@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_study)
@DarkStatusBarTheme(true)
public class StudyActivity extends BActivity {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Created in initView, then appended to by the request callback and read by the click
     * listener, so it must exist before getData's response arrives.
     */
    private StudyAdapter studyAdapter;

    @Override
    public void initView() {
        studyAdapter = new StudyAdapter(R.layout.item_study);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(studyAdapter);
        studyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's own data list, so the cover and video sent belong
                // to the tapped row. The keys "cover" and "video" are the ones VideoActivity
                // reads.
                jump(VideoActivity.class, new JumpParameter()
                        .put("cover", studyAdapter.getData().get(position).getImage())
                        .put("video", studyAdapter.getData().get(position).getVideo_url()));
            }
        });
    }

    @Override
    public void setEvent() {
        getData();
    }


    private void getData() {
        // The request always asks for page 1 with a limit of 10, so no later page is ever
        // requested from here.
        OkGo.<JddResponse<List<StudyEntiy>>>post(HttpUrls.BASEURL)
                .params("method", "info.videoList")
                .params("page", 1)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<List<StudyEntiy>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<StudyEntiy>>> response) {
                        // addData appends to the rows already present, so calling getData a second
                        // time would list the same page twice.
                        studyAdapter.addData(response.body().data);
                        int count = response.body().total;
                    }
                });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }
}
