/*
 * Shows a store's photo albums as a vertical list of categories beside a three-column grid of the
 * selected category's images, and lets the user add or delete categories and images while in edit
 * mode. Categories arrive in the jump parameter "data", and each category's display list gets a
 * trailing add tile (add flag 1). Tapping the add tile asks for storage and camera permission,
 * opens a camera or album chooser, then compresses and uploads each picked file. mPosition and
 * arrBeanList track the selected category and are shared by the click handlers and the upload
 * callback, so every change of selection has to update both. Leaving edit mode posts the albums,
 * without their display rows, to the server and closes the screen on success.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yalantis.ucrop.UCrop;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.AlbumEntity;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.entity.UploadImgEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.StoreAlbumAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.StoreAlbumTextLabelAdapter;
import com.velrenia.sixmiaotutor.util.BitmapUtils;
import com.velrenia.sixmiaotutor.util.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_store_album)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class StoreAlbumActivity extends BActivity {

    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.recycleLabel)
    RecyclerView recycleLabel;
    @BindView(R.id.recycleImg)
    RecyclerView recycleImg;
    @BindView(R.id.imgUpload)
    TextView imgUpload;


    //当前选择分类的位置
    private int mPosition = 0;

    /**
     * Categories as received from the previous screen; their display lists gain an add tile in
     * initData.
     */
    private List<AlbumEntity> list;


    /**
     * Left-hand category list; its data holds the selection flags, each category's id list
     * (xiangce_img) and its display rows (xiangce_img_arr).
     */
    private StoreAlbumTextLabelAdapter storeAlbumTextLabelAdapter;

    /**
     * Grid of the selected category's display rows, photos first and the add tile last.
     */
    private StoreAlbumAdapter storeAlbumAdapter;

    /**
     * Display rows of the selected category; uploads append to this list, so it must point at the
     * selected category's list whenever mPosition changes.
     */
    private List<AlbumEntity.XiangceImgArrBean> arrBeanList;

    /**
     * Scratch holder for the tile being built in the upload callback; reassigned on each use.
     */
    AlbumEntity.XiangceImgArrBean xiangceImgArrBean;

    /**
     * True while editing; only onClick toggles it.
     */
    private boolean isEdit = false;

    @Override
    public void initView() {
        initToolBar("门店照片");
        rightTitle.setText("编辑");
        rightTitle.setVisibility(View.VISIBLE);
        // Starts outside edit mode, so the first tap on the right title enters it.
        isEdit = false;

        arrBeanList = new ArrayList<>();
        storeAlbumTextLabelAdapter = new StoreAlbumTextLabelAdapter(R.layout.item_albumtexttype);
        recycleLabel.setLayoutManager(new LinearLayoutManager(me));
        recycleLabel.setAdapter(storeAlbumTextLabelAdapter);


        storeAlbumAdapter = new StoreAlbumAdapter(R.layout.item_storealbum);
        // Three columns, so for example seven tiles (six photos plus the add tile) fill three rows
        // as 3, 3 and 1.
        recycleImg.setLayoutManager(new GridLayoutManager(me, 3));
        recycleImg.setAdapter(storeAlbumAdapter);

        storeAlbumTextLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The index and its display list are saved first, then only this item is flagged
                // selected and the grid is pointed at the same list.
                mPosition = position;
                arrBeanList = storeAlbumTextLabelAdapter.getData().get(position).getXiangce_img_arr();

                // Clears every flag so that exactly one category shows as selected.
                for (int i = 0; i < storeAlbumTextLabelAdapter.getData().size(); i++) {
                    storeAlbumTextLabelAdapter.getData().get(i).setSelect(false);
                }
                storeAlbumTextLabelAdapter.getData().get(position).setSelect(true);
                // A full refresh is needed because the previously selected row changed as well.
                storeAlbumTextLabelAdapter.notifyDataSetChanged();

                storeAlbumAdapter.setNewInstance(arrBeanList);
            }
        });

    }

    @Override
    public void initData(JumpParameter parameter) {
        // Unchecked cast; the caller must put a List<AlbumEntity> under "data".
        list = (List<AlbumEntity>) parameter.get("data");
        storeAlbumTextLabelAdapter.setNewInstance(list);
        // The footer under the category list acts as the add-category button.
        View footAddView = getFootAddView();
        footAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jump(StoreAlbumLabelActivity.class, new OnJumpResponseListener() {
                    @Override
                    public void OnResponse(JumpParameter data) {
                        // Only a non-null response creates a category, and its "text" becomes the
                        // name.
                        if (data != null) {
                            String text = data.getString("text");
                            AlbumEntity albumEntity = new AlbumEntity();
                            albumEntity.setXiangce_name(text);
                            List<AlbumEntity.XiangceImgArrBean> img = new ArrayList<>();
                            AlbumEntity.XiangceImgArrBean bean = new AlbumEntity.XiangceImgArrBean();
                            // A new category starts with just the add tile, so its grid shows only
                            // the add button.
                            bean.setAdd(1);
                            img.add(bean);
                            // Ids are numbered from the current count, e.g. with 3 categories the
                            // new one gets id 4, or above the highest existing id if that is larger.
                            int newId = storeAlbumTextLabelAdapter.getData().size() + 1;
                            // For example, ids 1, 2 and 7 with size 3: newId starts at 4, then 7 ≥
                            // 4 lifts it to 8.
                            for (AlbumEntity existing : storeAlbumTextLabelAdapter.getData()) {
                                if (existing.getXiangce_id() >= newId) {
                                    newId = existing.getXiangce_id() + 1;
                                }
                            }
                            albumEntity.setXiangce_id(newId);
                            albumEntity.setXiangce_img_arr(img);
                            storeAlbumTextLabelAdapter.addData(albumEntity);
                            // When this is the only category, it is selected at once so the grid
                            // and uploads have a target; otherwise the current selection stays.
                            if (storeAlbumTextLabelAdapter.getData().size() == 1) {
                                mPosition = 0;
                                arrBeanList = storeAlbumTextLabelAdapter.getData().get(0).getXiangce_img_arr();
                                storeAlbumTextLabelAdapter.getData().get(0).setSelect(true);
                                storeAlbumAdapter.setNewInstance(arrBeanList);
                            }
                            storeAlbumTextLabelAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        storeAlbumTextLabelAdapter.addFooterView(footAddView);

        // One add-tile instance is appended to every category's display list, so all grids share
        // the same object for their add button.
        AlbumEntity.XiangceImgArrBean addbean = new AlbumEntity.XiangceImgArrBean();
        addbean.setAdd(1);

        for (int i = 0; i < list.size(); i++) {
            // A category with no rows gets a new list holding only the add tile; otherwise the
            // tile goes after its existing photos.
            if (list.get(i).getXiangce_img_arr() == null) {
                List<AlbumEntity.XiangceImgArrBean> img = new ArrayList<>();
                img.add(addbean);
                list.get(i).setXiangce_img_arr(img);
            } else {
                list.get(i).getXiangce_img_arr().add(addbean);
            }
        }

        // Opens on the first category, if there is one; mPosition keeps its initial 0 to match.
        if (storeAlbumTextLabelAdapter.getData() != null && storeAlbumTextLabelAdapter.getData().size() > 0) {
            arrBeanList = storeAlbumTextLabelAdapter.getData().get(0).getXiangce_img_arr();
            storeAlbumTextLabelAdapter.getData().get(0).setSelect(true);
            storeAlbumAdapter.setNewInstance(storeAlbumTextLabelAdapter.getData().get(0).getXiangce_img_arr());
        }

        storeAlbumAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Deleting a photo removes its image id from the selected category's id list and
                // then its tile from the grid, keeping the two in step.
                if (view.getId() == R.id.del) {
                    storeAlbumTextLabelAdapter.getData().get(mPosition).getXiangce_img().remove(storeAlbumAdapter.getData().get(position).getImage_id());
                    storeAlbumAdapter.removeAt(position);
                }
            }
        });

        storeAlbumTextLabelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.del) {
                    // Deleting the selected category moves the selection to the new first item and
                    // shows its rows, or clears the grid if none remain.
                    if (storeAlbumTextLabelAdapter.getData().get(position).isSelect()) {
                        storeAlbumTextLabelAdapter.removeAt(position);
                        if (storeAlbumTextLabelAdapter.getData().size() > 0) {
                            mPosition = 0;
                            arrBeanList = storeAlbumTextLabelAdapter.getData().get(0).getXiangce_img_arr();
                            storeAlbumTextLabelAdapter.getData().get(0).setSelect(true);
                            storeAlbumTextLabelAdapter.notifyDataSetChanged();
                            storeAlbumAdapter.setNewInstance(storeAlbumTextLabelAdapter.getData().get(0).getXiangce_img_arr());
                        } else {
                            storeAlbumAdapter.setNewInstance(null);
                        }

                    } else {
                        storeAlbumTextLabelAdapter.removeAt(position);
                        // Deleting an earlier category shifts the selected one up by one, e.g.
                        // selected 3, delete 1 gives mPosition 2; deleting a later one leaves it
                        // unchanged.
                        if (position < mPosition) {
                            mPosition--;
                        }
                        if (storeAlbumTextLabelAdapter.getData().size() <= 0) {
                            storeAlbumAdapter.setNewInstance(null);
                        }
                    }
                }
            }
        });

        storeAlbumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the add tile (add == 1) opens the picker; taps on photo tiles do nothing
                // here.
                if (storeAlbumAdapter.getData().get(position).getAdd() == 1) {
                    getPhotoMenuList();
                }
            }
        });

    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.rightTitle})
    public void onClick() {
        // Tapping while editing leaves edit mode and saves; otherwise it enters edit mode, shows
        // the upload view and puts both adapters in edit state.
        if (isEdit) {
            rightTitle.setText("编辑");
            isEdit = false;
            storeAlbumAdapter.setEdit(false);
            storeAlbumTextLabelAdapter.setEdit(false);
            imgUpload.setVisibility(View.GONE);

            // The save runs on every exit from edit mode, even when nothing changed.
            getData();

        } else {
            imgUpload.setVisibility(View.VISIBLE);
            isEdit = true;
            rightTitle.setText("完成");
            storeAlbumAdapter.setEdit(true);
            storeAlbumTextLabelAdapter.setEdit(true);
        }
    }


    //照片选择数据
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();

    /**
     * Asks for all-files storage access and camera permission, and shows a bottom menu with
     * camera, album and cancel entries.
     */
    public void getPhotoMenuList() {
        XXPermissions.with(me)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .permission("android.permission.CAMERA")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant shows nothing.
                        if (allGranted) {
                            new BottomDialog(new OnBindView<BottomDialog>(R.layout.dialog_bottommenu) {
                                @Override
                                public void onBind(BottomDialog dialog, View v) {

                                    // Removes the dialog's imgTab view from its parent when
                                    // present, so the custom menu shows without it.
                                    if (dialog.getDialogImpl().imgTab != null) {
                                        ((ViewGroup) dialog.getDialogImpl().imgTab.getParent()).removeView(dialog.getDialogImpl().imgTab);
                                    }

                                    TextView text1 = v.findViewById(R.id.text1);
                                    TextView text2 = v.findViewById(R.id.text2);
                                    TextView text3 = v.findViewById(R.id.text3);

                                    text1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Camera and album both start with request code 103,
                                            // so onActivityResult handles their results the same
                                            // way.
                                            EasyPhotos.createCamera(me, true)
                                                    .setFileProviderAuthority("com.velrenia.sixmiaotutor.JSharefileprovider")
                                                    .start(103);
                                            dialog.dismiss();
                                        }
                                    });

                                    text2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Album picking allows up to 100 photos, with the
                                            // puzzle and clean menus turned off.
                                            EasyPhotos.createAlbum(me, false, false, GlideEngine.getInstance())
                                                    .setPuzzleMenu(false)
                                                    .setCleanMenu(false)
                                                    .setCount(100)
                                                    .start(103);
                                            dialog.dismiss();
                                        }
                                    });

                                    text3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            }).setAllowInterceptTouch(false).show();

                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick changes nothing.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 103) {

                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                boolean selectedOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                // The list is cleared first so that only this pick is processed.
                selectedPhotoList.clear();
                selectedPhotoList.addAll(resultPhotos);
                // Each photo is compressed and uploaded on its own, so tiles appear as the uploads
                // finish, one per successful upload.
                for (int i = 0; i < selectedPhotoList.size(); i++) {
                    dealPhoto(new File(selectedPhotoList.get(i).path));
                }
            } else if (requestCode == 201) {

            } else if (requestCode == UCrop.REQUEST_CROP) {
                // A crop result is read from UCrop's output Uri and passed on as a file.
                File file = new File(UCrop.getOutput(data).getPath());
                compressPhoto(file);
            }
        }
    }

    private void dealPhoto(File file) {
        // Compression runs through BitmapUtils, and the upload starts only from its callback,
        // using the compressed file.
        BitmapUtils.getCompressionFile(me, file, new BitmapUtils.OnCompressionListener() {
            @Override
            public void getFile(File files) {
                upload(files);
            }
        });
    }

    private void upload(File files) {
        // Posts the file as "upfile" with method info.upload to the base URL.
        OkGo.<JddResponse<UploadImgEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.upload")
                .params("upfile", files)
                .execute(new JsonCallback<JddResponse<UploadImgEntity>>(me, 1) {

                    @Override
                    public void onSuccess(Response<JddResponse<UploadImgEntity>> response) {
                        // Only a true status adds anything; otherwise the grid is left as it is.
                        if (response.body().status) {
                            // Falls back to a new id list when the category has none; that list is
                            // stored on the category before the id is appended, so the later add
                            // has a list to write to.
                            List<String> img = storeAlbumTextLabelAdapter.getData().get(mPosition).getXiangce_img() != null ? storeAlbumTextLabelAdapter.getData().get(mPosition).getXiangce_img() : new ArrayList<>();
                            // The new photo tile carries the server's image id and URL and is
                            // appended after the add tile.
                            xiangceImgArrBean = new AlbumEntity.XiangceImgArrBean();
                            xiangceImgArrBean.setAdd(0);
                            xiangceImgArrBean.setImage_id(response.body().data.getImage_id());
                            xiangceImgArrBean.setImage_url(response.body().data.getUrl());
                            arrBeanList.add(xiangceImgArrBean);
                            storeAlbumTextLabelAdapter.getData().get(mPosition).setXiangce_img(img);
                            // 把添加按钮移到列表末尾
                            for (int i = 0; i < arrBeanList.size(); i++) {
                                // E.g. [add, P1] plus the new P2 gives [add, P1, P2]; index 0 is
                                // removed and a fresh add tile appended, giving [P1, P2, add], and
                                // the fresh tile is replaced once more at the last index, which
                                // keeps that order.
                                if (arrBeanList.get(i).getAdd() == 1) {
                                    arrBeanList.remove(i);
                                    xiangceImgArrBean = new AlbumEntity.XiangceImgArrBean();
                                    xiangceImgArrBean.setAdd(1);
                                    arrBeanList.add(xiangceImgArrBean);
                                }
                            }
                            // Keeps the id list in step with the tiles, so the photo is included
                            // when the albums are saved.
                            storeAlbumTextLabelAdapter.getData().get(mPosition).getXiangce_img().add(response.body().data.getImage_id());
                            // arrBeanList is the selected category's list, so the grid is pointed
                            // at it again and refreshed.
                            storeAlbumAdapter.setNewInstance(arrBeanList);
                            storeAlbumAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    /**
     * The image rows are cleared before serialising and restored afterwards, so the request carries
     * no add tiles or display rows; only the other album fields are sent.
     */
    private void getData() {
        // Works on the label adapter's data, so the categories and photos added or deleted on this
        // screen are what gets saved.
        List<AlbumEntity> albumEntities = storeAlbumTextLabelAdapter.getData();
        List<List<AlbumEntity.XiangceImgArrBean>> savedArrs = new ArrayList<>();
        for (int i = 0; i < albumEntities.size(); i++) {
            // Each category's display list is kept by index so it can be put back after
            // serialising.
            savedArrs.add(albumEntities.get(i).getXiangce_img_arr());
            albumEntities.get(i).setXiangce_img_arr(null);
        }
        String s = JSON.toJSONString(albumEntities);
        for (int i = 0; i < albumEntities.size(); i++) {
            // Restored so that the grid still has its rows if the request fails and the screen
            // stays open.
            albumEntities.get(i).setXiangce_img_arr(savedArrs.get(i));
        }
        // Sends the token and the album JSON as "xiangce" with method info.editInfo.
        OkGo.<JddResponse<StoreInfoEntity>>post(HttpUrls.BASEURL)
                .params("method", "info.editInfo")
                .params("token", getToken())
                .params("xiangce", s)
                .execute(new JsonCallback<JddResponse<StoreInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StoreInfoEntity>> response) {
                        // The server message is shown in either case; the screen closes only on a
                        // true status.
                        toastCenter(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }


}
