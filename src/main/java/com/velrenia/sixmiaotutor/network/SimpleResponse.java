/*
 * Maps the fixed reply layout of status, code, an int data and msg; toLzyResponse copies status,
 * msg and data into a new JddResponse but not code.
 */
package com.velrenia.sixmiaotutor.network;

import java.io.Serializable;

/**
 * 接口固定返回的内容格式
 */
public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;

    public boolean status;
    public int code;
    public int data;
    public String msg;

    public JddResponse toLzyResponse() {
        JddResponse response = new JddResponse<>();
        response.status = status;
        response.msg = msg;
        response.data = data;
        return response;
    }
}
