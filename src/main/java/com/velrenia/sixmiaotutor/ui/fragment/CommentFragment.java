/*
 * Shows a paged list of comments filtered by a display value passed as a fragment argument, and
 * lets the user reply to a comment or toggle whether it is shown. Loading starts in setEvent and
 * continues through pull-to-refresh and load-more, all via getData and a shared page counter.
 * Tapping a row stores its index in mPosition and opens a bottom dialog whose submit button sends
 * the reply for that stored row. Tapping a row's display button sends a toggle request and, on
 * success, flips the local display value between 1 and 2.
 */
package com.velrenia.sixmiaotutor.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.shape.ShapeButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.CommentEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BFragment;
import com.velrenia.sixmiaotutor.ui.adapter.CommentAdapter;

@Layout(R.layout.fragment_list)
public class CommentFragment extends BFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private CommentAdapter commentAdapter;
    private int page=1;
    /**
     * Filter read from the arguments in initView and sent unchanged with every list request.
     */
    private int display;
    /**
     * Index of the row last tapped; comment reads it both for the request id and when the reply
     * returns, tying the dialog's text to that row.
     */
    private int mPosition;

    /**
     * The value goes into a Bundle rather than straight into the field because initView reads it
     * back from the arguments.
     */
    public CommentFragment(int display) {
        Bundle arguments = new Bundle();
        arguments.putInt("display", display);
        setArguments(arguments);
    }

    public CommentFragment() {
    }

    @Override
    public void initView() {
        // Reads the value stored by the one-argument constructor.
        display = getArguments().getInt("display");
        smart.setOnRefreshLoadMoreListener(this);
        commentAdapter=new CommentAdapter(R.layout.item_comment,1);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition=position;
                setDialog();
            }
        });
        commentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.display:
                         sxjia(position);
                        break;
                }
            }
        });
    }

    @Override
    public void setEvent() {
        // The first page is requested here; later pages and reloads come from the refresh layout
        // callbacks.
        getData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        // Cleared before fetching because getData appends with addData.
        commentAdapter.getData().clear();
        commentAdapter.notifyDataSetChanged();
        getData();
    }

    private void getData(){
        OkGo.<JddResponse<CommentEntity>>post(HttpUrls.BASEURL)
                .params("method","info.tutorComment")
                .params("page", page)
                .params("limit", 10)
                .params("display", display)
                .execute(new JsonCallback<JddResponse<CommentEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CommentEntity>> response) {
                        smart.finishRefresh();
                        commentAdapter.addData(response.body().data.getList());
                        // Paging uses count with a fixed page size of 10: with count 15, page 1
                        // (15>10) moves to page 2, and page 2 (15>20 fails) ends load-more with no
                        // more data.
                        if (response.body().data.getCount()>page*10){
                            smart.finishLoadMore();
                            page++;
                        }else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    private void setDialog() {
        BottomDialog.show(new OnBindView<BottomDialog>(R.layout.dialog_input) {
            @Override
            public void onBind(BottomDialog dialog, View v) {
                EditText editText = v.findViewById(R.id.edit);
                ShapeButton sureButton = v.findViewById(R.id.submit);

                sureButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reply text is sent as is and the dialog closes at once, before the
                        // server answers.
                        comment(editText.getText().toString());
                        dialog.dismiss();
                    }
                });
                // The 300 ms delay lets the dialog finish showing before the keyboard is requested
                // for the input field.
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showIME(editText);
                    }
                }, 300);
            }
        }).setAllowInterceptTouch(false);
    }

    private void comment(String seller_content){
        OkGo.<JddResponse<CommentEntity>>post(HttpUrls.BASEURL)
                .params("method","info.replyComment")
                .params("id",commentAdapter.getData().get(mPosition).getId().intValue())
                .params("seller_content",seller_content)
                .execute(new JsonCallback<JddResponse<CommentEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CommentEntity>> response) {
                        if (response.body().status){
                            // Only the local row is updated, so the reply appears without
                            // reloading the list.
                            commentAdapter.getData().get(mPosition).setTutor_content(seller_content);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * The request carries only the row id; the local display value changes only after the server
     * reports success.
     */
    private void sxjia(int position){
        OkGo.<JddResponse<CommentEntity>>post(HttpUrls.BASEURL)
                .params("method","info.tutorCommentMarketable")
                .params("id",commentAdapter.getData().get(position).getId().intValue())
                .execute(new JsonCallback<JddResponse<CommentEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CommentEntity>> response) {
                        if (response.body().status){
                            // Any value other than 1 becomes 1, so 1 becomes 2 and 2 becomes 1.
                            if (commentAdapter.getData().get(position).getDisplay().intValue()==1){
                                commentAdapter.getData().get(position).setDisplay(2);
                            }else {
                                commentAdapter.getData().get(position).setDisplay(1);
                            }
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
