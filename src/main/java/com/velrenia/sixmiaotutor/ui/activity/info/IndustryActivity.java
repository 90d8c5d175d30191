/*
 * Lets the user pick one value for one profile category and saves it to the server. The category
 * is the integer `type` read in initData: 1 is metier, 2 income, 3 education, 4 marriage. initData
 * also reads the current value's id and sets the matching toolbar title. setEvent calls getData,
 * which posts info.userParams, fills the list for that type and ticks the row whose id matches.
 * Tapping a row ticks it and calls setData, which posts info.editInfo with the type's field key
 * and the row id. The screen closes once the server reports success. `type` must be set before
 * getData's response arrives or a row is tapped, since both switch on it.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;

import androidx.annotation.NonNull;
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
import com.velrenia.sixmiaotutor.entity.UserParamsEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.UserParamsAdapter;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_industry)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class IndustryActivity extends BActivity {

    /**
     * List of the selectable values for the current category, bound from the layout.
     */
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Category selector. Values other than 1 to 4 match no case anywhere, so no title is set, the
     * list stays empty and nothing can be tapped.
     */
    private int type;
    /**
     * Id of the value already chosen, used only to pre-tick the matching row after loading. If no
     * row has this id, no row starts ticked.
     */
    private int id;
    private UserParamsAdapter userParamsAdapter;
    @Override
    public void initView() {
        // One adapter instance is reused; getData swaps its list in place with setNewInstance.
        userParamsAdapter = new UserParamsAdapter(R.layout.item_userparams);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(userParamsAdapter);
        userParamsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {


                    // The tapped row is ticked before the request is sent, so the tick shows while
                    // saving. Rows ticked earlier are cleared first.
                    for (int i = 0; i < userParamsAdapter.getData().size(); i++) {
                        userParamsAdapter.getData().get(i).setSelect(false);
                    }
                    userParamsAdapter.getData().get(position).setSelect(true);
                    userParamsAdapter.notifyDataSetChanged();

                    // Maps the category to the server field name. Only the tapped row's id is
                    // sent, never its label.
                    switch (type) {
                        case 1:
                            // Example: with type 2 and a tapped row whose id is 7,
                            // setData("income", "7") is called.
                            setData("metier",userParamsAdapter.getData().get(position).getId()+"");
                            break;
                        case 2:
                            setData("income",userParamsAdapter.getData().get(position).getId()+"");
                            break;
                        case 3:
                            setData("education",userParamsAdapter.getData().get(position).getId()+"");
                            break;
                        case 4:
                            setData("marriage",userParamsAdapter.getData().get(position).getId()+"");
                            break;
                    }





            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

        type = parameter.getInt("type");
        id = parameter.getInt("id");
        // Titles follow the same 1 to 4 mapping as the switches in the click handler and getData.
        switch (type) {
            case 1:
                initToolBar("行业");
                break;
            case 2:
                initToolBar("收入水平");
                break;
            case 3:
                initToolBar("学历");
                break;
            case 4:
                initToolBar("婚姻");
                break;
        }

    }

    @Override
    public void setEvent() {
        getData();
    }


    /**
     * Sends a single field per request. On a false status the screen stays open with the new tick
     * still shown, so the user can tap again to retry.
     */
    private void setData(String key ,String value) {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method","info.editInfo")
                .params(key, value)
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                             @Override
                             public void onSuccess(Response<JddResponse<String>> response) {
                                 // The server's message is shown for both success and failure.
                                 toastCenter(response.body().msg);


                                 // Only a true status closes the screen. Any result set before the
                                 // close belongs to the caller's contract; none is set here.
                                 if (response.body().status) {
                                     finish();
                                 }
                             }
                         }
                );
    }

    /**
     * Fetches every category in one response and keeps only the list for the current type.
     */
    private void getData() {
        OkGo.<JddResponse<UserParamsEntity>>post(HttpUrls.BASEURL)
                .params("method","info.userParams")
                .execute(new JsonCallback<JddResponse<UserParamsEntity>>(me,1) {
                             @Override
                             public void onSuccess(Response<JddResponse<UserParamsEntity>> response) {
                                 // On a false status the adapter keeps its previous (initially
                                 // empty) data and no row is ticked.
                                 if (response.body().status) {
                                     switch (type) {
                                         case 1:
                                             userParamsAdapter.setNewInstance(response.body().data.getMetier());
                                             break;
                                         case 2:
                                             userParamsAdapter.setNewInstance(response.body().data.getIncome());
                                             break;
                                         case 3:
                                             userParamsAdapter.setNewInstance(response.body().data.getEducation());
                                             break;
                                         case 4:
                                             userParamsAdapter.setNewInstance(response.body().data.getMarriage());
                                             break;
                                     }
                                     // Stops at the first matching id, so if ids repeat only the
                                     // earliest row is ticked.
                                     for (int i = 0;i < userParamsAdapter.getData().size();i++) {
                                         if (userParamsAdapter.getData().get(i).getId() == id) {
                                             userParamsAdapter.getData().get(i).setSelect(true);
                                             break;
                                         }
                                     }
                                     // The tick is set on the data objects after setNewInstance,
                                     // so the list must be redrawn for it to appear.
                                     userParamsAdapter.notifyDataSetChanged();
                                 }
                             }
                         }
                );
    }

}
