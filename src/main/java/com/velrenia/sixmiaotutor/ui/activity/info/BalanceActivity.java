/*
 * Shows the tutor's balance and links to the balance detail, bank card, withdrawal and statement
 * screens. The balance is requested once, from setEvent, through info.tutorInfo with the user's
 * token, and is written into the balance text after a yuan sign. The four entries only start other
 * activities through jump.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

/**
 * 我的余额
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_balance)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
public class BalanceActivity extends BActivity {


    @BindView(R.id.balance)
    TextView balance;
    @Override
    public void initView() {
        initToolBar("我的余额");
    }

    /**
     * Only calls the superclass, so returning to this screen does not request the balance again.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setEvent() {
        getData();
    }

    @Override
    public void initData(JumpParameter parameter) {

    }


    private void getData(){
        OkGo.<JddResponse<StoreInfoEntity>>post(HttpUrls.BASEURL)
                .params("method","info.tutorInfo")
                .params("token",getToken())
                .execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                        // The amount is shown as the entity returns it, after a yuan sign. The
                        // status flag is not checked before data is read.
                        balance.setText("¥"+response.body().data.getBalance());
                    }
                });
    }

    /**
     * The four entries are wired to this method by the binding class. Each case opens one screen
     * and passes no parameters.
     */
    @OnClick({R.id.withdraw, R.id.order, R.id.bankCard, R.id.duizhangdan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order:
                //余额明细
                jump(BalanceOrderActivity.class);
                break;
            case R.id.bankCard:
                //银行卡
                jump(BankActivity.class);
                break;
            case R.id.withdraw:
                //提现
                jump(WithDrawActivity.class);
                break;

            case R.id.duizhangdan:
                //对账单
                jump(StatementOfAccountActivity.class);
                break;
        }
    }
}
