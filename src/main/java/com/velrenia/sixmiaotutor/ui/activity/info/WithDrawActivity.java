/*
 * Withdrawal screen: the user enters an amount, picks a bank card and confirms a fee summary, and
 * then the amount and card id are posted as info.cash. Three requests fill the state this flow
 * needs. The default card is fetched from setEvent, and the balance and fee settings are fetched
 * on every onResume. The text watcher enables the submit button only for a parseable amount that
 * is not above the last fetched balance. The click handler then needs settingEntity for the fee,
 * and cash() needs a chosen card.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeButton;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.BankEntity;
import com.velrenia.sixmiaotutor.entity.SettingEntity;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;

@Layout(R.layout.activity_with_draw)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class WithDrawActivity extends BActivity {
    @BindView(R.id.bankselect)
    LinearLayout bankselect;
    @BindView(R.id.btn)
    ShapeButton btn;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.low)
    TextView low;
    /**
     * The chosen card, filled by the default-card request or by the card picker; cash() refuses to
     * proceed while it is null.
     */
    private BankEntity entity;
    /**
     * Fee rate and minimum from the settings request; null until that request succeeds.
     */
    SettingEntity settingEntity;

    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.overstep)
    TextView overstep;

    /**
     * Balance parsed from the last info.tutorInfo response. It stays 0 until that response
     * arrives, so any positive amount typed before then disables the button.
     */
    private double balanced;

    /**
     * Sent as cardId; stays 0 until a card is loaded or picked.
     */
    private int cardId = 0;

    @Override
    public void initView() {
        initToolBar("提现");

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With balanced at 50, typing 60 disables the button and shows the over-limit
                // note, while 50 or 49.5 hides the note and enables the button. An empty field or
                // unparseable text only disables the button and leaves the note as it was.
                if (!isNull(s.toString())) {
                    double i;
                    try {
                        i = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        // incomplete input such as "."
                        setBtnStatus(btn, false);
                        return;
                    }
                    if (i > balanced) {//如果余额不足
                        setBtnStatus(btn, false);
                        overstep.setVisibility(View.VISIBLE);
                    } else {
                        overstep.setVisibility(View.GONE);
                        setBtnStatus(btn, true);
                    }
                } else {
                    setBtnStatus(btn, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setEvent() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getBalance();
        getDefultSetting();
    }

    private void getData() {
        OkGo.<JddResponse<BankEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.getdefaultbankcard")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<BankEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BankEntity>> response) {
                        if (response.body().status) {
                            entity = response.body().data;
                            if (entity != null) {
                                // The label is the bank name plus the first four characters of the
                                // card number.
                                bank.setText(entity.getBank_name() + " " + entity.getCard_number().substring(0, 4));
                                cardId = entity.getId();
                            }
                        }
                    }
                });

    }

    @Override
    public void initData(JumpParameter intentData) {

    }

    @OnClick({R.id.bankselect, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bankselect:
                // The picker is opened with bank=true and reports back a BankEntity under sdata; a
                // null response or entry leaves the current card unchanged.
                jump(BankActivity.class, new JumpParameter().put("bank", true), new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter response) {
                        if (response != null) {
                            entity = (BankEntity) response.get("sdata");
                            if (entity != null) {
                                cardId = entity.getId();
                                bank.setText(entity.getBank_name() + " " + entity.getCard_number().substring(0, 4));
                            }
                        }
                    }
                });
                break;
            case R.id.btn:
                String money = edit.getText().toString();
                if (isNull(money)) {
                    return;
                }
                // Without the fee rate no summary can be shown, so this tap only starts a fresh
                // settings fetch, and the user must tap again.
                if (settingEntity == null) {
                    getDefultSetting();
                    return;
                }
                double money_all = Double.parseDouble(money);
                // Amount received after the percentage fee: with 100 entered and a rate of 2, 100
                // - 2 * 0.01 * 100 = 98, shown as 98.00, while the full 100 is deducted from the
                // balance.
                double money_ulti = money_all - settingEntity.getTocash_money_rate() * 0.01 * money_all;
                MessageDialog.show("提示", "此次提现费率是" + settingEntity.getTocash_money_rate() + "%，提现到账金额" + String.format("%.2f", money_ulti) + "元,余额扣除" + edit.getText().toString() + "元", "确定", "取消 ").
                        setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog baseDialog, View v) {
                                cash();
                                return false;
                            }
                        });
                break;
        }
    }

    private void cash() {
        if (entity == null) {
            toast("请选择银行卡");
            return;
        }
        // The amount is read before the field is cleared. Clearing triggers the watcher and
        // disables the button, but the captured value is still the one sent.
        WaitDialog.show(me, "");
        String s = edit.getText().toString();
        edit.setText("");
        OkGo.<JddResponse<BankEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.cash")
                .params("token", getToken())
                .params("cardId", cardId)
                .params("money", s)
                .execute(new JsonCallback<JddResponse<BankEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BankEntity>> response) {
                        // The wait dialog is dismissed here on success; the screen closes only
                        // when status is true.
                        WaitDialog.dismiss();
                        toast(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }


                });
    }

    private void getDefultSetting() {
        OkGo.<String>get(HttpUrls.URL + HttpUrls.SETTING)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final Gson gson = new Gson();
                        // This endpoint is fetched as a plain string and parsed directly into
                        // SettingEntity rather than through JddResponse, and the minimum-amount
                        // label is then rewritten from it.
                        settingEntity = gson.fromJson(response.body(), SettingEntity.class);
                        low.setText("最低提现金额" + settingEntity.getTocash_money_low() + "元（收取" + settingEntity.getTocash_money_rate() + "%服务费）");
                    }
                });
    }

    private void getBalance() {
        OkGo.<JddResponse<StoreInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.tutorInfo")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                        balance.setText("¥" + response.body().data.getBalance());
                        balanced = todouble(response.body().data.getBalance());
                    }
                });
    }

}
