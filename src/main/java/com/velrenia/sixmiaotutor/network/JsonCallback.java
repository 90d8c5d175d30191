/*
 * Turns OkGo HTTP replies into the bean named by the subclass's type argument, parsing with the
 * shared Gson instance. onStart runs first and adds the stored token as a request parameter.
 * convertResponse then picks a parse path from that type argument and closes the response. On
 * reply code 14007 it sets login to false, empties the stored token and may open
 * LoginByCodeActivity through the parent context.
 */
package com.velrenia.sixmiaotutor.network;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.hjq.gson.factory.GsonFactory;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.velrenia.sixmiaotutor.ui.activity.LoginByCodeActivity;
import com.velrenia.sixmiaotutor.util.MMKVUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * 将返回的数据解析成需要的Bean，登录失效(14007)时清除登录状态并跳转登录页
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Class<T> clazz;
    private Type type;
    private Context parent = null;
    /**
     * types is only compared with 2 in onStart, and parent is used only to start the login screen.
     * Both are set only by the (Context, int) constructor; the other constructors leave types at
     * 0.
     */
    private int types;

    private String toastMsg = "出了点小问题";

    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Context context, int type) {
        this.parent = context;
        this.types = type;
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (types!=2){
            // The token is read from MMKV at each request start, so after a 14007 reply empties
            // it, later requests send an empty token until one is saved again.
            request.params("token", MMKVUtil.get().getString("token"));
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public T convertResponse(okhttp3.Response response) {

        // Needs a subclass that fixes T, e.g. new JsonCallback<JddResponse<Foo>>(ctx, 1) {}. Then
        // type is JddResponse<Foo>, rawType is JddResponse and typeArgument is Foo. Without a
        // declared type argument, the cast to ParameterizedType throws.
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];

        Gson gson = GsonFactory.getSingletonGson();
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // A plain class argument still goes through SimpleResponse, so this path returns a
        // JddResponse whichever class T names.
        if (!(type instanceof ParameterizedType)) {
            SimpleResponse simpleResponse = gson.fromJson(jsonReader, SimpleResponse.class);
            response.close();
            return (T) simpleResponse.toLzyResponse();
        } else {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            Type typeArgument = parameterizedType.getActualTypeArguments()[0];
            //如果最外层不是一个JddResponse，证明只有一个泛型，返回的直接是数组、JSON对象等
            if (rawType != JddResponse.class) {
                Object o = gson.fromJson(jsonReader, type);
                response.close();
                return (T) o;
            }
            //如果泛型参数是一个Void，我们就可以判断需要解析很简单,response结构和lzyResponse一样，不需要处理处理泛型参数，只需要处理外层即可
            if (typeArgument == Void.class) {
                SimpleResponse simpleResponse = gson.fromJson(jsonReader, SimpleResponse.class);
                response.close();
                Log.e("1111111", "convertResponse: " + simpleResponse.code);
                if (simpleResponse.code == 14007) {
                    MMKVUtil.get().putBoolean("login", false);
                    MMKVUtil.get().putString("token", "");

                    Intent intent = new Intent();
                    // LoginByCodeActivity is started only when resolveActivity finds no match for
                    // this explicit component; either way null is returned rather than a converted
                    // response.
                    intent.setClassName("com.velrenia.sixmiaotutor.ui.activity", "LoginByPhoneActivity");
                    //找不到该登录页时，跳转到验证码登录页
                    if (parent.getPackageManager().resolveActivity(intent, 0) == null) {
                        Intent loginIntent = new Intent(parent, LoginByCodeActivity.class);
                        parent.startActivity(loginIntent);
                    }
                    return null;
                }
                return (T) simpleResponse.toLzyResponse();
            }

            JddResponse jddResponse;
            JsonElement tree;
            try {
                // Parsing into a JsonElement first lets the same body be read twice, as
                // JddResponse and, on failure, as SimpleResponse, after the stream is closed in
                // the finally block.
                tree = gson.fromJson(jsonReader, JsonElement.class);
            } finally {
                response.close();
            }
            try {
                // A JsonSyntaxException, for instance when data is a number but typeArgument
                // describes an object, falls back to the fixed SimpleResponse layout, whose data
                // is an int.
                jddResponse = gson.fromJson(tree, type);
            } catch (JsonSyntaxException ex) {
                //解析失败时按SimpleResponse解析
                SimpleResponse simpleResponse = gson.fromJson(tree, SimpleResponse.class);
                response.close();
                Log.e("1111111", "convertResponse: " + simpleResponse.code);
                if (simpleResponse.code == 14007) {
                    MMKVUtil.get().putBoolean("login", false);
                    MMKVUtil.get().putString("token", "");
                    Intent intent = new Intent(parent, LoginByCodeActivity.class);
                    parent.startActivity(intent);
                    return (T) simpleResponse.toLzyResponse();
                }
                return (T) simpleResponse.toLzyResponse();
            }
            response.close();

            // Here the redirect still returns the parsed jddResponse, unlike the Void path, which
            // returns null after a 14007.
            if (jddResponse.code == 14007) {
                MMKVUtil.get().putBoolean("login", false);
                MMKVUtil.get().putString("token", "");
                Intent intent = new Intent(parent, LoginByCodeActivity.class);
                parent.startActivity(intent);
            }
            return (T) jddResponse;
        }
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
    }

}
