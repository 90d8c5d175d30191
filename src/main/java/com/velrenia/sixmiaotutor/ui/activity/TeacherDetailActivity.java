/*
 * Loads one tutor's details by an id passed in and fills the profile screen with them. initData
 * stores the id, setEvent sends the request, and the success callback hands the record to setData.
 * setData writes the text fields, toggles the two recommendation badges, loads the level icon and
 * avatar, and replaces the label list shown in a horizontal row.
 */
package com.velrenia.sixmiaotutor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.shape.ShapeTextView;
import com.bumptech.glide.Glide;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.sixmiaotutor.R;
import com.velrenia.sixmiaotutor.entity.TeacherDetailEntity;
import com.velrenia.sixmiaotutor.network.HttpUrls;
import com.velrenia.sixmiaotutor.network.JddResponse;
import com.velrenia.sixmiaotutor.network.JsonCallback;
import com.velrenia.sixmiaotutor.ui.BActivity;
import com.velrenia.sixmiaotutor.ui.adapter.StoreLableAdapter;

@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@Layout(R.layout.activity_teacher_detail)
@DarkStatusBarTheme(true)
public class TeacherDetailActivity extends BActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightTitle)
    TextView rightTitle;
    @BindView(R.id.titlemore)
    ImageView titlemore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.imgLabel)
    ShapeTextView imgLabel;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.im)
    ImageView im;
    @BindView(R.id.level)
    ImageView level;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.times)
    TextView times;
    @BindView(R.id.gftuijian)
    ImageView gftuijian;
    @BindView(R.id.dztuijian)
    ImageView dztuijian;
    @BindView(R.id.store)
    TextView store;
    @BindView(R.id.meter)
    TextView meter;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.zhengshu1)
    TextView zhengshu1;
    @BindView(R.id.zhengshu2)
    TextView zhengshu2;
    /**
     * Created in initView and filled in setData, which expects it to exist already.
     */
    StoreLableAdapter adapter;
    /**
     * Read from the "id" jump parameter and sent as tutor_id. If getData ran before initData, the
     * request would carry the field's default of 0.
     */
    int id;

    @Override
    public void initView() {
        initToolBar("导师");
        adapter = new StoreLableAdapter(R.layout.item_storelable);
        // A horizontal layout that is not reversed, so labels scroll sideways in the order they
        // come from the data.
        recycle.setLayoutManager(new LinearLayoutManager(me, RecyclerView.HORIZONTAL, false));
        recycle.setAdapter(adapter);
    }

    @Override
    public void initData(JumpParameter paramsData) {
        id = paramsData.getInt("id");
    }

    @Override
    public void setEvent() {
        getData();
    }


    private void getData() {
        OkGo.<JddResponse<TeacherDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", "project.tutorDatail")
                .params("tutor_id", id)
                .execute(new JsonCallback<JddResponse<TeacherDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<TeacherDetailEntity>> response) {
                        // data may be null; setData treats that as nothing to show.
                        setData(response.body().data);
                    }
                });
    }

    private void setData(TeacherDetailEntity data) {
        // A null record leaves every view as the layout defined it.
        if (data == null) {
            return;
        }
        name.setText(data.getReal_name());
        // The grade is joined to a suffix, so a grade of 4.5 displays as "4.5分".
        grade.setText(data.getGrade() + "分");
        // The trailing empty string adds nothing. A null shop name would print as "null" after the
        // prefix, by Java string joining.
        store.setText("当前驻店：" + data.getShop_name() + "");
        zhengshu1.setText(data.getL_certificate());
        zhengshu2.setText(data.getG_certificate());
        // Only the exact value 1 shows the badge. Any other value hides it with INVISIBLE, which
        // still keeps the badge's space in the layout.
        if (data.getIs_recommend() == 1) {
            gftuijian.setVisibility(View.VISIBLE);
        } else {
            gftuijian.setVisibility(View.INVISIBLE);
        }
        // Same rule as above for the shop's own recommendation badge: only 1 shows it.
        if (data.getIs_shop_recommend() == 1) {
            dztuijian.setVisibility(View.VISIBLE);
        } else {
            dztuijian.setVisibility(View.INVISIBLE);
        }
        Glide.with(me).load(data.getLevel_icon()).into(level);
        intoRoundImg(data.getAvatar(), img, 20);
        // setNewInstance replaces the adapter's list instead of appending to it, so loading again
        // does not duplicate labels.
        adapter.setNewInstance(data.getTutor_labels());
    }

}
