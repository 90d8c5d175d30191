package com.velrenia.event;

/**
 * 通过 EventBus 通知 MainActivity 切换页面，code 决定切到哪一页
 */
public class MainEvent {

    private int code;

    public MainEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
