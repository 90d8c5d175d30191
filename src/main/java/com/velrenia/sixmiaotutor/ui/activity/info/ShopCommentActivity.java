/*
 * Shows this tutor's comments from "info.tutorComment" in a pull-to-refresh list, 10 at a time.
 * Tapping a comment opens a bottom input dialog, and submitting it posts the text through
 * "info.replyComment" and writes it into that row on success. page is shared by refresh, load-more
 * and getData: refresh resets it to 1 and empties the rows, and each successful load advances it
 * only while more remain. mPosition carries the tapped row from the click to the later reply
 * request.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.shape.ShapeButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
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
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.CommentAdapter;

@Layout(R.layout.activity_shop_comment)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class ShopCommentActivity extends BActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private CommentAdapter commentAdapter;
    /**
     * Index of the tapped comment. comment() reads it when the reply is sent, and the callback
     * writes the reply to that same comment.
     */
    private int mPosition;
    /**
     * Next page to request, counting from 1.
     */
    private int page = 1;
    private int display;

    @Override
    public void initView() {
        initToolBar("全部评价");
        // The activity itself handles both the pull-down refresh and the load-more gestures.
        smart.setOnRefreshLoadMoreListener(this);
        commentAdapter = new CommentAdapter(R.layout.item_comment,  1);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(commentAdapter);
        commentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tap position is stored in a field because the dialog's submit button fires
                // later, outside this listener.
                mPosition = position;
                setDialog();
            }
        });
    }

    @Override
    public void initData(JumpParameter bundle) {

    }

    @Override
    public void setEvent() {
        getData();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page is reset before the fetch so the first page is requested. The adapter's list is
        // cleared in place, so notifyDataSetChanged is needed for the view to match.
        page = 1;
        commentAdapter.getData().clear();
        commentAdapter.notifyDataSetChanged();
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<CommentEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.tutorComment")
                .params("page", page)
                .params("limit", 10)
                .params("display", 0)
                .execute(new JsonCallback<JddResponse<CommentEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CommentEntity>> response) {
                        // Called on every success, so the refresh header stops whether this load
                        // came from a refresh or a load-more.
                        smart.finishRefresh();
                        // Rows are appended, so a refresh relies on onRefresh having cleared the
                        // list to avoid duplicates.
                        commentAdapter.addData(response.body().data.getList());
                        // Example with count 25: after page 1, 25>10 so page becomes 2; after page
                        // 2, 25>20 so page becomes 3; after page 3, 25>30 fails and load-more is
                        // closed with all 25 shown.
                        if (response.body().data.getCount() > page * 10) {
                            smart.finishLoadMore();
                            page++;
                        } else {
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
                ShapeButton submit = v.findViewById(R.id.submit);
                submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        comment(editText.getText().toString());
                        dialog.dismiss();
                    }
                });
                // Waits 300 ms after binding before showing the keyboard for the input, giving the
                // dialog time to appear.
                editText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showIME(editText);
                    }
                }, 300);
            }
        }).setAllowInterceptTouch(false);
    }


    private void comment(String seller_content) {
        // Held in a local so the callback updates this object, not whichever row mPosition points
        // to when the response arrives.
        final CommentEntity.ListBean item = commentAdapter.getData().get(mPosition);
        OkGo.<JddResponse<CommentEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.replyComment")
                .params("id", commentAdapter.getData().get(mPosition).getId())
                .params("seller_content", seller_content)
                .execute(new JsonCallback<JddResponse<CommentEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CommentEntity>> response) {
                        if (response.body().status) {
                            // Only the local row is updated and the list redrawn; nothing is
                            // fetched again.
                            item.setTutor_content(seller_content);
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
