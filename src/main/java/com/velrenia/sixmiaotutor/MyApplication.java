package com.velrenia.sixmiaotutor;

import android.app.Application;

import com.kongzue.dialogx.DialogX;
import com.lzy.okgo.OkGo;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

import cn.jiguang.share.android.api.JShareInterface;

/**
 * 初始化各页面依赖的库：OkGo、MMKV、DialogX、JShare
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKVUtil.init(this);
        OkGo.getInstance().init(this);
        DialogX.init(this);
        JShareInterface.init(this);
    }
}
