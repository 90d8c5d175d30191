/*
 * Lists stores page by page from a server, filtered by a type tab, a city area, a brand and a
 * keyword, and lets the user make a store the default or apply to be resident at one. initView
 * wires the adapters, the refresh layout and a reusable confirm dialog, and setEvent then loads
 * the first page. The tab, area and brand filters set a field and call smart.autoRefresh, which
 * lands in onRefresh. The search button resets paging itself. Either way the list is cleared, page
 * goes back to 1 and getData runs. getData appends each page and advances page, which onLoadMore
 * depends on for the next request. City and brand choices are fetched from the server on each tap
 * and shown in drop-down popups whose dismissal restores their header style.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreBrandEntity;
import com.velrenia.sixmiaotutor.entity.StoreCityEntity;
import com.velrenia.sixmiaotutor.entity.StoreListEntity;
import com.velrenia.sixmiaotutor.entity.StoreTypeEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.activity.project.StoreMapActivity;
import com.velrenia.sixmiaotutor.ui.adapter.PopBrandAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.PopareaAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.PopcityAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.StoreIndexAdapter;
import com.velrenia.sixmiaotutor.ui.adapter.StoreTypeAdapter;
import com.velrenia.sixmiaotutor.ui.dialog.ConfirmmDialog;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_store_index)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class StoreSelectActivity extends BActivity implements OnItemChildClickListener, OnRefreshLoadMoreListener {


    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.recycleType)
    RecyclerView recycleType;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.brand)
    TextView brand;


    /**
     * storeTypeAdapter drives the horizontal tab row; storeIndexAdapter holds the accumulated
     * store list that every getData success appends to.
     */
    private StoreTypeAdapter storeTypeAdapter;
    private StoreIndexAdapter storeIndexAdapter;
    /**
     * Next page number to request: starts at 1, is reset to 1 by onRefresh and the search button,
     * and is increased only after a successful response shows more pages exist.
     */
    private int page = 1;
    /**
     * Filter values read by every getData call; each is set by its own control (keywords by
     * search, search_type by the tabs, brade_id by the brand popup, area_id by the city popup) and
     * kept until changed, so filters combine across requests.
     */
    private String keywords;
    private String search_type;
    private String brade_id;
    private String lng;
    private String lat;
    private String title;
    private String area_id;
    /**
     * Id of the store whose selectLine child was tapped; changzhu reads it when the dialog is
     * confirmed, so it must be set before the dialog is shown.
     */
    private String shopId;

    @Override
    public void initView() {
        // Built once and reused for every row; a confirm calls changzhu, which uses whatever
        // shopId onItemChildClick stored just before show.
        confirmmDialog = new ConfirmmDialog(me);
        confirmmDialog.setData("选择常驻门店需等待门店\n确认入驻哦～");
        confirmmDialog.setListener(new ConfirmmDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean confirm) {
                if (confirm) {
                    changzhu();
                }
            }
        });

        storeIndexAdapter = new StoreIndexAdapter(R.layout.item_store);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(storeIndexAdapter);
        // Child-view clicks inside a row go to this activity's onItemChildClick; whole-row clicks
        // get their own listener below.
        storeIndexAdapter.setOnItemChildClickListener(this);

        // This activity receives both the pull-to-refresh and the load-more callbacks.
        smart.setOnRefreshLoadMoreListener(this);

        storeTypeAdapter = new StoreTypeAdapter(R.layout.item_storetype);
        recycleType.setLayoutManager(new LinearLayoutManager(me, RecyclerView.HORIZONTAL, false));
        recycleType.setAdapter(storeTypeAdapter);

        // The tab listener flips the select flags on the same entity objects handed to the
        // adapter, then redraws it, so the flags are what the tabs display.
        List<StoreTypeEntity> list = getList();
        storeTypeAdapter.setNewInstance(list);
        storeTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Single choice: every flag is cleared before the tapped one is set, so tapping
                // the third tab leaves only it selected and sends search_type "2".
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);
                storeTypeAdapter.notifyDataSetChanged();
                search_type = list.get(position).getSearch_type() + "";
                smart.autoRefresh();

            }
        });
        storeIndexAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a whole row sets that store as default straight away with no dialog,
                // unlike the selectLine child, which asks first.
                selectStore(position, storeIndexAdapter.getData().get(position).getId());
            }
        });
    }


    @Override
    public void setEvent() {
        // First load: page is 1 and only filters that already hold values are applied.
        getData();
    }

    @Override
    public void initData(JumpParameter jumpParameter) {

    }

    @OnClick({R.id.city, R.id.brand, R.id.back, R.id.search, R.id.dingwei})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.city:
                getCity();
                break;
            case R.id.brand:
                getBrand();
                break;
            // Resets paging and empties the list itself, then calls getData directly rather than
            // through smart.autoRefresh. The keyword is kept for later refreshes and load-mores
            // until the next search.
            case R.id.search:
                page = 1;
                storeIndexAdapter.getData().clear();
                storeIndexAdapter.notifyDataSetChanged();
                keywords = editSearch.getText().toString();
                getData();
                break;
            case R.id.dingwei:

                jump(StoreMapActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Posts one page request carrying all current filter fields with a fixed page size of 10.
     * Results are appended, so any caller that wants a fresh list must clear the adapter and set
     * page to 1 first, as onRefresh and the search button do.
     */
    private void getData() {
        OkGo.<JddResponse<List<StoreListEntity>>>post(HttpUrls.BASEURL)
                .params("method", "shop.shopList")
                .params("title", title)
                .params("area_id", area_id) //城市
                .params("brade_id", brade_id) // 品牌id
                .params("search_type", search_type)  // 全部 - 0 常去 - 1 预售预约 - 2 评分推荐 - 3 收藏 - 4
                .params("lng", lng)
                .params("lat", lat)
                .params("keywords", keywords) // 搜索关键词
                .params("brade_id", brade_id) //品牌
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<List<StoreListEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<StoreListEntity>>> response) {

                        // Called on every success, load-more responses included, so a pending
                        // pull-to-refresh indicator always stops here.
                        smart.finishRefresh();
                        storeIndexAdapter.addData(response.body().data);
                        // total is compared with page as a page count. With total 3, a success on
                        // page 1 moves page to 2 and keeps loading enabled. A success on page 3
                        // marks no more data and leaves page at 3.
                        if (response.body().total > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }

                    }
                });
    }

    /**
     * Posts the chosen shop id. On success it shows the server's message and marks only the row at
     * position as default, clearing the flag on every other loaded row. This is a local update
     * with no reload.
     */
    private void selectStore(int position, String id) {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "shop.setDefaultShop")
                .params("shop_id", id)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toastCenter(response.body().msg);
                        for (StoreListEntity item : storeIndexAdapter.getData()) {
                            item.setIs_default_shop(0);
                        }
                        storeIndexAdapter.getData().get(position).setIs_default_shop(1);
                        storeIndexAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Each tap fetches the city and area tree again and opens a new popup; nothing is cached
     * between taps.
     */
    private void getCity() {
        OkGo.<JddResponse<List<StoreCityEntity>>>post(HttpUrls.BASEURL)
                .params("method", "shop.shopAreaList")
                .execute(new JsonCallback<JddResponse<List<StoreCityEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<StoreCityEntity>>> response) {
                        showCityPopListView(response.body().data);
                    }
                });
    }

    /**
     * Like getCity: each tap fetches the brand list again and builds a fresh popup.
     */
    private void getBrand() {
        OkGo.<JddResponse<List<StoreBrandEntity>>>post(HttpUrls.BASEURL)
                .params("method", "shop.shopBrandList")
                .execute(new JsonCallback<JddResponse<List<StoreBrandEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<StoreBrandEntity>>> response) {
                        showBrandPopListView(response.body().data);
                    }
                });
    }


    /**
     * Holds the most recent brand popup so the item listener and the dismiss listener can close it
     * and clean it up.
     */
    private CustomPopWindow barndPop;

    /**
     * The list and the header highlight are prepared before the popup is built. The popup is full
     * width and 250dp tall, drops below the brand text and dims the background.
     */
    private void showBrandPopListView(List<StoreBrandEntity> list) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_barand, null);
        handleBrandListView(list, contentView);
        //创建并显示popWindow
        barndPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(250))
                .create()
                .showAsDropDown(brand, 0, 0);

        // Runs however the popup closes, whether by an item pick or a tap outside: the wrapper's
        // own onDismiss runs, then the header arrow and colour go back to normal.
        barndPop.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                barndPop.onDismiss();
                setPopText(brand, false);
            }
        });
    }

    private CustomPopWindow cityPop;

    /**
     * Same pattern as the brand popup, but 400dp tall and anchored under the city text.
     */
    private void showCityPopListView(List<StoreCityEntity> list) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_citylist, null);
        handleCityListView(list, contentView);
        //创建并显示popWindow
        cityPop = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(400))
                .create()
                .showAsDropDown(city, 0, 0);

        cityPop.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cityPop.onDismiss();
                setPopText(city, false);
            }
        });
    }

    /**
     * Builds a two-column picker: cities on the left, and on the right the children of the
     * selected city. The first city is pre-selected and its children are shown. With an empty list
     * both columns stay empty. Only an area tap changes the filter; a city tap just swaps the
     * right column.
     */
    private void handleCityListView(List<StoreCityEntity> list, View contentView) {
        if (list.size() > 0) {
            list.get(0).setSelect(true);
        }
        setPopText(city, true);
        RecyclerView citylist = contentView.findViewById(R.id.recyclecity);
        citylist.setLayoutManager(new LinearLayoutManager(me));
        PopcityAdapter popcityAdapter = new PopcityAdapter(R.layout.pop_item_city);
        citylist.setAdapter(popcityAdapter);
        popcityAdapter.setNewInstance(list);

        RecyclerView area = contentView.findViewById(R.id.recyclearea);
        area.setLayoutManager(new LinearLayoutManager(me));
        PopareaAdapter popareaAdapter = new PopareaAdapter(R.layout.pop_item_area);
        area.setAdapter(popareaAdapter);
        if (popcityAdapter.getData().size() > 0) {
            popareaAdapter.setNewInstance(popcityAdapter.getData().get(0).getChildren());
        }

        // Moves the selection flag to the tapped city and replaces the right column with its
        // children; area_id does not change until an area is tapped.
        popcityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < popcityAdapter.getData().size(); i++) {
                    popcityAdapter.getData().get(i).setSelect(false);
                }
                popcityAdapter.getData().get(position).setSelect(true);
                popareaAdapter.setNewInstance(popcityAdapter.getData().get(position).getChildren());
                popcityAdapter.notifyDataSetChanged();
                popareaAdapter.notifyDataSetChanged();
            }
        });
        // cityPop is assigned by showCityPopListView after this method returns, but taps can only
        // arrive once the popup is on screen, so it is set by then.
        popareaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < popareaAdapter.getData().size(); i++) {
                    popareaAdapter.getData().get(i).setSelect(false);
                }
                popareaAdapter.getData().get(position).setSelect(true);
                // The area's value becomes the area_id filter as a string; its label replaces the
                // header text.
                area_id = popareaAdapter.getData().get(position).getValue() + "";
                popareaAdapter.notifyDataSetChanged();
                city.setText(popareaAdapter.getData().get(position).getLabel());
                smart.autoRefresh();
                cityPop.dissmiss();
            }
        });
    }

    /**
     * Single-column picker: the first brand is flagged selected and the header is highlighted
     * while the popup is open.
     */
    private void handleBrandListView(List<StoreBrandEntity> list, View contentView) {
        if (list.size() > 0) {
            list.get(0).setSelect(true);
        }
        setPopText(brand, true);
        RecyclerView recycleBrand = contentView.findViewById(R.id.recycleBrand);
        recycleBrand.setLayoutManager(new LinearLayoutManager(me));
        PopBrandAdapter popBrandAdapter = new PopBrandAdapter(R.layout.pop_item_brand);
        recycleBrand.setAdapter(popBrandAdapter);
        popBrandAdapter.setNewInstance(list);

        popBrandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                for (int i = 0; i < popBrandAdapter.getData().size(); i++) {
                    popBrandAdapter.getData().get(i).setSelect(false);
                }
                popBrandAdapter.getData().get(position).setSelect(true);
                // The brand id becomes the brade_id filter. Closing the popup runs the dismiss
                // listener, which resets the header style; setText then only changes the wording.
                brade_id = popBrandAdapter.getData().get(position).getId() + "";
                popBrandAdapter.notifyDataSetChanged();
                barndPop.dissmiss();
                brand.setText(popBrandAdapter.getData().get(position).getName());
                smart.autoRefresh();
            }
        });

    }


    /**
     * While a popup is open (isUp true) the header shows the main-colour arrow in primary colour;
     * false restores icon_main2sj and color333. Padding is 2 * 2 = 4 pixels in both cases.
     */
    private void setPopText(TextView textView, boolean isUp) {

        if (isUp) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_maincolorsj), null);
            textView.setCompoundDrawablePadding(2 * 2);
            textView.setTextColor(getColor(R.color.colorPrimary));
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_main2sj), null);
            textView.setCompoundDrawablePadding(2 * 2);
            textView.setTextColor(getColor(R.color.color333));
        }
    }

    /**
     * Fixed tab list in display order with search_type 0 to 4, the first marked selected. The
     * value sent to the server is search_type, not the tab position, though the two match here.
     */
    private List<StoreTypeEntity> getList() {
        List<StoreTypeEntity> list = new ArrayList<>();

        StoreTypeEntity storeTypeEntity1 = new StoreTypeEntity();
        storeTypeEntity1.setName("全部");
        storeTypeEntity1.setSelect(true);
        storeTypeEntity1.setSearch_type(0);
        list.add(storeTypeEntity1);

        StoreTypeEntity storeTypeEntity2 = new StoreTypeEntity();
        storeTypeEntity2.setName("常去门店");
        storeTypeEntity2.setSelect(false);
        storeTypeEntity2.setSearch_type(1);
        list.add(storeTypeEntity2);

        StoreTypeEntity storeTypeEntity3 = new StoreTypeEntity();
        storeTypeEntity3.setName("预售预约");
        storeTypeEntity3.setSelect(false);
        storeTypeEntity3.setSearch_type(2);
        list.add(storeTypeEntity3);

        StoreTypeEntity storeTypeEntity4 = new StoreTypeEntity();
        storeTypeEntity4.setName("评分推荐");
        storeTypeEntity4.setSelect(false);
        storeTypeEntity4.setSearch_type(3);
        list.add(storeTypeEntity4);

        StoreTypeEntity storeTypeEntity5 = new StoreTypeEntity();
        storeTypeEntity5.setName("已收藏");
        storeTypeEntity5.setSelect(false);
        storeTypeEntity5.setSearch_type(4);
        list.add(storeTypeEntity5);
        return list;
    }

    /**
     * Only the selectLine child reacts. It remembers that row's id in shopId and opens the confirm
     * dialog; the request waits for a confirm.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == R.id.selectLine) {
            shopId = storeIndexAdapter.getData().get(position).getId();
            confirmmDialog.show();
        }
    }

    private ConfirmmDialog confirmmDialog;

    /**
     * Requests the current page value, which the previous success already advanced. If the
     * previous load failed, page is unchanged and the same page is requested again.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * Page reset and clear happen before the request, so the appended results replace the old list
     * instead of extending it.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        storeIndexAdapter.getData().clear();
        storeIndexAdapter.notifyDataSetChanged();
        getData();
    }

    /**
     * Posts the stored shopId and, on success, only shows the server's message; the list is not
     * changed.
     */
    private void changzhu() {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", "shop.applyResident")
                .params("shop_id", shopId)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toastCenter(response.body().msg);
                    }
                });
    }
}
