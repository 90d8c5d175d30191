/*
 * Edits a store's facility categories and the labels inside each category, then saves them.
 * initData takes a list of FacilitiesEntity, appends a type-2 entry to every category's label
 * list, and shows the categories in recycleLabel. The selected category's labels appear in
 * recycleImg, a wrapping flex grid. The label adapter is given the category's own list, so adding
 * or removing labels changes that category directly. rightTitle switches edit mode on and off;
 * turning it off runs getData, which serializes the categories and posts them with info.editInfo,
 * and the screen closes if the server reports success. New categories come back from
 * StoreAlbumLabelActivity and new labels from StoreFacilitiesEditActivity, both through jump
 * response callbacks.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.FacilitiesEntity;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.StoreFacilitiesLabelAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.StoreFacilitiesTextLabelAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_store_facilities)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
public class StoreFacilitiesActivity extends BActivity {

    @BindView(R.id.recycleLabel)
    RecyclerView recycleLabel;
    @BindView(R.id.recycleImg)
    RecyclerView recycleImg;
    private StoreFacilitiesTextLabelAdapter storeFacilitiesTextLabelAdapter;
    private StoreFacilitiesLabelAdapter storeFacilitiesLabelAdapter;

    /**
     * When true, rightTitle reads 完成 and both adapters are in edit mode; each tap on rightTitle
     * flips it.
     */
    private boolean isEdit = false;
    @BindView(R.id.rightTitle)
    TextView rightTitle;

    /**
     * Must be a non-null list passed under "data"; after setNewInstance the category adapter shows
     * these same entries.
     */
    private List<FacilitiesEntity> facilities;

    @Override
    public void initView() {
        initToolBar("门店设施");
        rightTitle.setText("编辑");
        rightTitle.setVisibility(View.VISIBLE);

        storeFacilitiesTextLabelAdapter = new StoreFacilitiesTextLabelAdapter(R.layout.item_albumtexttype);

        recycleLabel.setLayoutManager(new LinearLayoutManager(me));
        recycleLabel.setAdapter(storeFacilitiesTextLabelAdapter);

        // Only one category is selected at a time: every select flag is cleared, the tapped one is
        // set, and the grid switches to that category's label list.
        storeFacilitiesTextLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < storeFacilitiesTextLabelAdapter.getData().size(); i++) {
                    storeFacilitiesTextLabelAdapter.getData().get(i).setSelect(false);
                }
                storeFacilitiesTextLabelAdapter.getData().get(position).setSelect(true);
                storeFacilitiesTextLabelAdapter.notifyDataSetChanged();
                storeFacilitiesLabelAdapter.setNewInstance(storeFacilitiesTextLabelAdapter.getData().get(position).getList());
            }
        });
        // Deleting the selected category moves the selection to the first remaining one, or clears
        // the grid with null if none are left. Deleting an unselected category keeps the current
        // selection, and the grid is cleared only if the list has become empty.
        storeFacilitiesTextLabelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.del){
                    if (storeFacilitiesTextLabelAdapter.getData().get(position).isSelect()){
                        storeFacilitiesTextLabelAdapter.removeAt(position);
                        if (storeFacilitiesTextLabelAdapter.getData().size() > 0){
                            storeFacilitiesTextLabelAdapter.getData().get(0).setSelect(true);
                            storeFacilitiesTextLabelAdapter.notifyDataSetChanged();
                            storeFacilitiesLabelAdapter.setNewInstance(storeFacilitiesTextLabelAdapter.getData().get(0).getList());
                        }else {
                            storeFacilitiesLabelAdapter.setNewInstance(null);
                        }
                    }else {
                        storeFacilitiesTextLabelAdapter.removeAt(position);
                        if (storeFacilitiesTextLabelAdapter.getData().size() <= 0) {
                            storeFacilitiesLabelAdapter.setNewInstance(null);
                        }
                    }
                }

            }
        });


        // The wrapping row flexbox lets labels flow onto new lines like tags, instead of one per
        // row.
        storeFacilitiesLabelAdapter = new StoreFacilitiesLabelAdapter(R.layout.item_storefacilities);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(me);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        recycleImg.setLayoutManager(layoutManager);
        recycleImg.setAdapter(storeFacilitiesLabelAdapter);

        // del removes one label from the current category's list. add opens
        // StoreFacilitiesEditActivity, whose result is added as a new label.
        storeFacilitiesLabelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.del:
                        storeFacilitiesLabelAdapter.removeAt(position);
                        break;
                    case R.id.add:
                        jump(StoreFacilitiesEditActivity.class, new OnJumpResponseListener() {
                            @Override
                            public void OnResponse(JumpParameter parameter) {
                                // Nothing changes when the edit screen finishes without setting a
                                // response parameter.
                                if (parameter != null){
                                    String name = parameter.getString("text");
                                    String num = parameter.getString("nums");
                                    // The last entry is the type-2 entry. It is removed, the new
                                    // type-0 label is appended, and a fresh type-2 entry is added
                                    // again so it stays last. For example, [A, B, +] becomes [A,
                                    // B, New, +].
                                    storeFacilitiesLabelAdapter.removeAt(storeFacilitiesLabelAdapter.getData().size() - 1);
                                    FacilitiesEntity.ListBean s = new FacilitiesEntity.ListBean();
                                    s.setName(name);
                                    s.setNums(num);
                                    s.setType(0);
                                    storeFacilitiesLabelAdapter.addData(s);

                                    FacilitiesEntity.ListBean s2 = new FacilitiesEntity.ListBean();
                                    s2.setType(2);
                                    storeFacilitiesLabelAdapter.addData(s2);
                                    storeFacilitiesLabelAdapter.notifyDataSetChanged();
                                }
                            }
                        });


                        break;
                }
            }
        });


    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        facilities = (List<FacilitiesEntity>) jumpParameter.get("data");
        // A single type-2 instance is appended to every category. A category whose list is null
        // gets a new list holding only that entry.
        FacilitiesEntity.ListBean s2 = new FacilitiesEntity.ListBean();
        s2.setType(2);
        for (int i = 0; i < facilities.size(); i++) {
            if (facilities.get(i).getList() ==null){
                List<FacilitiesEntity.ListBean> listBeans = new ArrayList<>();
                listBeans.add(s2);
                facilities.get(i).setList(listBeans);
            }else {
                facilities.get(i).getList().add(s2);
            }

        }
        storeFacilitiesTextLabelAdapter.setNewInstance(facilities);

        // The first category starts selected, and its labels fill the grid.
        if (storeFacilitiesTextLabelAdapter.getData() != null && storeFacilitiesTextLabelAdapter.getData().size() > 0){
            storeFacilitiesTextLabelAdapter.getData().get(0).setSelect(true);
            storeFacilitiesLabelAdapter.setNewInstance(storeFacilitiesTextLabelAdapter.getData().get(0).getList());
        }


        // The footer opens StoreAlbumLabelActivity. The returned "text" becomes the name of a new
        // category whose list holds only a type-2 entry named 添加标签.
        View view = getFootAddView();
        storeFacilitiesTextLabelAdapter.addFooterView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump(StoreAlbumLabelActivity.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter parameter) {
                        if (parameter != null){
                            String name = parameter.getString("text");
                            FacilitiesEntity facilitiesEntity = new FacilitiesEntity();
                            facilitiesEntity.setCat_name(name);
                            FacilitiesEntity.ListBean s2 = new FacilitiesEntity.ListBean();
                            s2.setName("添加标签");
                            s2.setType(2);
                            List<FacilitiesEntity.ListBean> listBeans = new ArrayList<>();
                            listBeans.add(s2);
                            facilitiesEntity.setList(listBeans);
                            storeFacilitiesTextLabelAdapter.addData(facilitiesEntity);
                            // Only a first-ever category is auto-selected and shown. When
                            // categories already exist, the current selection is kept.
                            if (storeFacilitiesTextLabelAdapter.getData().size() == 1){
                                storeFacilitiesTextLabelAdapter.getData().get(0).setSelect(true);
                                storeFacilitiesLabelAdapter.setNewInstance(storeFacilitiesTextLabelAdapter.getData().get(0).getList());
                            }
                            storeFacilitiesTextLabelAdapter.notifyDataSetChanged();
                        }

                    }
                });
            }
        });


    }

    @Override
    public void setEvent() {

    }

    /**
     * Entering edit mode only switches the adapters' edit flag. Leaving edit mode also saves
     * through getData().
     */
    @OnClick({R.id.rightTitle})
    public void onClick() {
        if (isEdit) {
            rightTitle.setText("编辑");
            isEdit = false;
            storeFacilitiesLabelAdapter.setEdit(false);
            storeFacilitiesTextLabelAdapter.setEdit(false);
            getData();
        } else {
            isEdit = true;
            rightTitle.setText("完成");
            storeFacilitiesLabelAdapter.setEdit(true);
            storeFacilitiesTextLabelAdapter.setEdit(true);

        }
    }

    /**
     * Clears every select flag and removes the type-2 entries it finds in each list, so the JSON
     * sent holds only real labels.
     */
    private void getData(){
        List<FacilitiesEntity> facilities = storeFacilitiesTextLabelAdapter.getData();
        for (int i = 0; i < facilities.size(); i++) {
            facilities.get(i).setSelect(false);
            for (int j = 0; j < facilities.get(i).getList().size(); j++) {
                if (facilities.get(i).getList().get(j).getType() == 2){
                    facilities.get(i).getList().remove(j);
                }
            }
        }

        // The JSON is built before the type-2 entries are added back. Swapping the two steps would
        // send the type-2 entries to the server.
        String text = JSON.toJSONString(facilities);
        for (int i = 0; i < facilities.size(); i++) {
            FacilitiesEntity.ListBean add = new FacilitiesEntity.ListBean();
            add.setType(2);
            facilities.get(i).getList().add(add);
        }
        storeFacilitiesLabelAdapter.notifyDataSetChanged();

        // Posts the serialized categories as "facilities", together with the current token.
        OkGo.<JddResponse<StoreInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.editInfo")
                .params("token",getToken())
                .params("facilities",text)
                .execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                        // The server message is always shown, but the screen closes only when
                        // status is true. Otherwise the user stays here with edit mode already
                        // off.
                        toastCenter(response.body().msg);
                        if (response.body().status){
                            finish();
                        }
                    }
                });


    }


}
