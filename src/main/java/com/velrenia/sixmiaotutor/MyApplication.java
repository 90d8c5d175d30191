package com.velrenia.sixmiaotutor;

import android.app.Application;

import com.kongzue.dialogx.DialogX;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

import cn.jiguang.share.android.api.JShareInterface;

/**
 * 初始化各页面依赖的库：OkGo、MMKV、DialogX、JShare，以及 SmartRefreshLayout 的默认头部和底部
 */
public class MyApplication extends Application {

    static {
        // SmartRefreshLayout brings no header or footer of its own: without these its lists can't
        // refresh or load more
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MMKVUtil.init(this);
        OkGo.getInstance().init(this);
        DialogX.init(this);
        JShareInterface.init(this);
    }
}
