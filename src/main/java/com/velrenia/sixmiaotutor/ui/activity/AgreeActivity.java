/*
 * Lists the user agreements fetched from the server, and opens the chosen one in a web page.
 * initView sets up a vertical list with its adapter and an item-click handler. setEvent then posts
 * the article-list request with type_id 1. A successful reply replaces the adapter's items, and a
 * failed one shows the server message.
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
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.AgreeEntity;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.AgreeAdapter;

@Layout(R.layout.activity_agree)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AgreeActivity extends BActivity {

    private AgreeAdapter agreeAdapter;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @Override
    public void initView() {
        initToolBar("用户协议");
        // The adapter inflates item_agree for each row; it holds no data until the request
        // returns.
        agreeAdapter = new AgreeAdapter(R.layout.item_agree);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(agreeAdapter);
        agreeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is cast to AgreeEntity.ListBean and its id is appended to the article
                // URL with id_type=1, so the web screen loads that agreement.
                jump(WebActivity.class,new JumpParameter().put("url","http://tutor-api.example/wap/pages/article/index?id_type=1&id=" + ((AgreeEntity.ListBean) agreeAdapter.getData().get(position)).getId()));
            }
        });

    }

    @Override
    public void setEvent() {
        // Loading starts in setEvent, which runs after initView has attached the adapter that the
        // reply fills.
        getData();
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    private void getData() {
        OkGo.<JddResponse<AgreeEntity>>post("http://tutor-api.example/tutor.html")
                .params("method", "info.getArticleList")
                .params("type_id", "1")
                .execute(new JsonCallback<JddResponse<AgreeEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<AgreeEntity>> response) {
                        if (response.body().status) {
                            // setNewInstance replaces the whole list rather than appending, so
                            // reloading does not duplicate rows.
                            agreeAdapter.setNewInstance(response.body().data.getList());
                        } else {
                            // On a failed status the server's message is shown centred, and the
                            // list keeps its previous contents.
                            toastCenter(response.body().msg);
                        }
                    }
                });
    }

}
