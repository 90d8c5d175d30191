/*
 * Shows a read-only list of certificate entries that the launching screen passes in under the
 * "list" jump parameter; nothing is fetched from the network here. initView builds the adapter and
 * attaches it to the RecyclerView, and initData then hands it the passed list.
 */
package com.velrenia.sixmiaotutor.ui.activity.info;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.CertificateAdapter;

import java.util.List;

@Layout(R.layout.activity_my_certificate)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MyCertificateActivity extends BActivity {


    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Created in initView; initData uses it, so it must exist before initData runs.
     */
    private CertificateAdapter certificateAdapter;
    private List<StoreInfoEntity.CertificateBean> list;

    @Override
    public void initView() {
        initToolBar("我的证书");
        certificateAdapter = new CertificateAdapter(R.layout.item_certificate);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(certificateAdapter);
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        // The cast is unchecked, so a list holding another element type fails only later, when the
        // adapter reads an item.
        list = (List<StoreInfoEntity.CertificateBean>) jumpParameter.get("list");
        certificateAdapter.setNewInstance(list);
    }

    @Override
    public void setEvent() {

    }

}
