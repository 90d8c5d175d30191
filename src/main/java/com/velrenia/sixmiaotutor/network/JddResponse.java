/*
 * Holds one decoded server reply. Callers check status first, then read data on success or show
 * msg on failure.
 */
package com.velrenia.sixmiaotutor.network;

import java.io.Serializable;

/**
 * 接口返回的完整内容：{"status":true,"code":0,"msg":"...","data":...}
 * data 的类型由泛型决定；分页接口另外带 total(总页数) 和 count(总条数)。
 * JsonCallback 按 code 判断登录失效(14007)。
 */
public class JddResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;

    public boolean status;
    public int code;
    public String msg;
    public T data;
    //分页接口：总页数，与当前页码比较判断是否还有更多
    public int total;
    //分页接口：总条数
    public int count;

    /**
     * Prints data through its own toString but leaves out total and count.
     */
    @Override
    public String toString() {
        return "JddResponse{status=" + status + ", code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
