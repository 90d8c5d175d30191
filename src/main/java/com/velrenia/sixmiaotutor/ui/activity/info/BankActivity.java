/*
 * Shows the user's bank cards in a list loaded from the server, and lets each row be made the
 * default card or removed. Every request is a POST to HttpUrls.BASEURL carrying a method name and
 * the token. getData runs in onResume, so the list loads on first show, again after returning from
 * the add-card screen, and again after a successful removal. When the caller passes "bank" as
 * true, tapping a row hands that card back to the caller and closes the screen. The field list
 * must stay in the same order as the adapter's data, because the click handlers look up cards by
 * adapter position in it.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.BankEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.BankAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */
@Layout(R.layout.activity_bank)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class BankActivity extends BActivity {

    /**
     * Filled by BankActivity_ViewBinding from R.id.recycle before initView uses it.
     */
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private BankAdapter adapter;
    private Intent intent;
    /**
     * Holds the cards from the latest getData response; it starts empty, so no position can be
     * clicked before the first load.
     */
    private List<BankEntity> list = new ArrayList<>();
    /**
     * Pick mode flag, read in initData from the jump parameter "bank" and false when absent.
     */
    private boolean bank;

    @Override
    public void initView() {
        initToolBar("银行卡");

        intent = getIntent();
        LinearLayoutManager layoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(layoutManager);
        // Rows use item_bankl; the child view ids in the switch below come from that row layout.
        adapter = new BankAdapter(R.layout.item_bankl);
        recycle.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Handles only the three ids listed for the tapped child of row i; any other id is
                // ignored.
                switch (view.getId()) {
                    case R.id.tv_defult:
                        // Sends only the card id; the result is shown as a toast and the list is
                        // not reloaded.
                        setDafult(list.get(i).getId());
                        break;
                    case R.id.tv_delete:
                        delCard(list.get(i).getId());
                        break;
                    case R.id.content:

                        // In pick mode, tapping the content returns the card under key "sdata"
                        // through the framework's setResponse, then closes; otherwise the tap does
                        // nothing.
                        if (bank) {
                            setResponse(new JumpParameter().put("sdata", baseQuickAdapter.getData().get(i)));
                            finish();
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The whole-row tap returns the card another way: as a Serializable extra "bank"
                // with result code 20.
                if (bank) {
                    Log.e("111", "onItemClick: 11111");
                    Intent intent2 = new Intent();
                    intent2.putExtra("bank", (Serializable) list.get(position));
                    setResult(20, intent2);
                    finish();
                }
            }
        });

    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        bank = jumpParameter.getBoolean("bank", false);
    }

    @Override
    public void setEvent() {

    }


    /**
     * Opens the add-card screen; no result is awaited, because onResume reloads the list on
     * return.
     */
    @OnClick(R.id.add)
    public void onViewClicked() {
        jump(AddbankActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * POSTs info.getbankcardlist; JsonCallback parses the body into a JddResponse whose data is
     * the card list.
     */
    private void getData() {
        OkGo.<JddResponse<List<BankEntity>>>post(HttpUrls.BASEURL)
                .params("method", "info.getbankcardlist")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<BankEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<BankEntity>>> response) {
                        adapter.setNewData(response.body().data);
                        // Gives list the same object the adapter shows, so positions in the click
                        // handlers match the visible rows.
                        list = response.body().data;
                    }
                });
    }

    private void setDafult(int id) {
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", "info.setdefaultbankcard")
                .params("token", getToken())
                .params("id", id)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        toast(response.body().msg);
                    }
                });
    }

    /**
     * Removes the card with this id, shows the server message, then reloads so the row disappears
     * and list matches the adapter again.
     */
    private void delCard(int id) {
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", "info.removebankcard")
                .params("token", getToken())
                .params("id", id)
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        toast(response.body().msg);
                        getData();
                    }
                });
    }

}
