/*
 * Same reply fields as SimpleResponse plus two point values; its toLzyResponse copies only status
 * and msg into a new JddResponse.
 */
package com.velrenia.sixmiaotutor.network;

import java.io.Serializable;

/**
 * 除过泛型外的其他附加字段
 */
public class SimpleResponseList implements Serializable {
    public boolean status;
    public int code;
    public int data;
    public String msg;
    //会员自动获取积分
    public int available_point;
    //会员充值赠送积分
    public double point_rmb;

    public JddResponse toLzyResponse() {
        JddResponse response = new JddResponse<>();
        response.status = status;
        response.msg = msg;
        return response;
    }
}
