/*
 * Holds the current tutor and store record in one process-wide instance, created lazily under a
 * lock. The record lives only in memory, so after the process restarts it is null until
 * setUserInfo runs again.
 */
package com.velrenia.sixmiaotutor.util;

import com.velrenia.sixmiaotutor.entity.StoreInfoEntity;

/**
 * 内存中保存当前导师/门店信息（MainActivity 请求 info.tutorInfo 成功后写入），
 * 供其它页面读取。未写入前 getUserInfo 返回 null。
 */
public class InfoUtils {

    private static volatile InfoUtils instance;

    private StoreInfoEntity userInfo;

    private InfoUtils() {
    }

    public static InfoUtils get() {
        if (instance == null) {
            synchronized (InfoUtils.class) {
                if (instance == null) {
                    instance = new InfoUtils();
                }
            }
        }
        return instance;
    }

    public void setUserInfo(StoreInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public StoreInfoEntity getUserInfo() {
        return userInfo;
    }
}
