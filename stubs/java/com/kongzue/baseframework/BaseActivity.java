// Stand-in for kongzue BaseFramework (not served by any registry): AppCompat activity base that shows its @Layout, runs initViews/initDatas/setEvents and jumps between screens with parameters and responses.
package com.kongzue.baseframework;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.AppManager;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {
    static final String EXTRA_PARAMETER_ID = "baseframework.parameterId";
    static final String EXTRA_PARAMETER = "baseframework.parameter";
    static final String EXTRA_RESPONSE_ID = "baseframework.responseId";

    private static final Map<String, JumpParameter> PARAMETERS = new HashMap<>();
    private static final Map<String, OnJumpResponseListener> RESPONSE_LISTENERS = new HashMap<>();
    private static int lastId;

    public BaseActivity me = this;

    private JumpParameter response;

    public abstract void initViews();

    public abstract void initDatas(JumpParameter jumpParameter);

    public abstract void setEvents();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        me = this;
        AppManager.getInstance().pushActivity(this);
        applyBarStyle();
        Layout layout = findLayout(getClass());
        if (layout != null) {
            setContentView(layout.value());
        }
        initViews();
        initDatas(readParameter(getIntent()));
        setEvents();
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            deliverResponse();
            forgetParameter(getIntent());
        }
        AppManager.getInstance().deleteActivity(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        deliverResponse();
        super.finish();
    }

    public void onBack() {
        finish();
    }

    public boolean jump(Class<?> cls) {
        return jump(cls, null, null);
    }

    public boolean jump(Class<?> cls, JumpParameter jumpParameter) {
        return jump(cls, jumpParameter, null);
    }

    public boolean jump(Class<?> cls, OnJumpResponseListener onJumpResponseListener) {
        return jump(cls, null, onJumpResponseListener);
    }

    public boolean jump(Class<?> cls, JumpParameter jumpParameter, OnJumpResponseListener onJumpResponseListener) {
        startActivity(jumpIntent(this, cls, jumpParameter, onJumpResponseListener));
        return true;
    }

    public void setResponse(JumpParameter jumpParameter) {
        response = jumpParameter;
    }

    public void toast(final Object obj) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toast(obj);
                }
            });
            return;
        }
        Toast.makeText(this, String.valueOf(obj), Toast.LENGTH_SHORT).show();
    }

    public static boolean isNull(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    public int dip2px(float dpValue) {
        return (int) (dpValue * getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getColorS(int colorResId) {
        return ContextCompat.getColor(this, colorResId);
    }

    public void showIME(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void applyBarStyle() {
        Window window = getWindow();
        View decor = window.getDecorView();
        DarkStatusBarTheme dark = getClass().getAnnotation(DarkStatusBarTheme.class);
        if (dark != null && dark.value() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        NavigationBarBackgroundColor nav = getClass().getAnnotation(NavigationBarBackgroundColor.class);
        if (nav != null) {
            int color = Color.argb(nav.a(), nav.r(), nav.g(), nav.b());
            window.setNavigationBarColor(color);
            boolean light = (nav.r() * 299 + nav.g() * 587 + nav.b() * 114) / 1000 > 186;
            if (light && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
    }

    static Layout findLayout(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Layout layout = c.getAnnotation(Layout.class);
            if (layout != null) {
                return layout;
            }
        }
        return null;
    }

    private void deliverResponse() {
        Intent intent = getIntent();
        String id = intent == null ? null : intent.getStringExtra(EXTRA_RESPONSE_ID);
        if (id == null) {
            return;
        }
        final OnJumpResponseListener listener;
        synchronized (RESPONSE_LISTENERS) {
            listener = RESPONSE_LISTENERS.remove(id);
        }
        if (listener == null) {
            return;
        }
        final JumpParameter result = response;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.OnResponse(result);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.OnResponse(result);
                }
            });
        }
    }

    static Intent jumpIntent(Context context, Class<?> cls, JumpParameter jumpParameter, OnJumpResponseListener listener) {
        Intent intent = new Intent(context, cls);
        if (jumpParameter != null) {
            String id = nextId();
            synchronized (PARAMETERS) {
                PARAMETERS.put(id, jumpParameter);
            }
            intent.putExtra(EXTRA_PARAMETER_ID, id);
            if (canSerialize(jumpParameter)) {
                intent.putExtra(EXTRA_PARAMETER, jumpParameter);
            }
        }
        if (listener != null) {
            String id = nextId();
            synchronized (RESPONSE_LISTENERS) {
                RESPONSE_LISTENERS.put(id, listener);
            }
            intent.putExtra(EXTRA_RESPONSE_ID, id);
        }
        return intent;
    }

    static JumpParameter readParameter(Intent intent) {
        if (intent == null) {
            return new JumpParameter();
        }
        String id = intent.getStringExtra(EXTRA_PARAMETER_ID);
        if (id != null) {
            synchronized (PARAMETERS) {
                JumpParameter cached = PARAMETERS.get(id);
                if (cached != null) {
                    return cached;
                }
            }
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return new JumpParameter();
        }
        Object carried = extras.get(EXTRA_PARAMETER);
        if (carried instanceof JumpParameter) {
            return (JumpParameter) carried;
        }
        JumpParameter parameter = new JumpParameter();
        for (String key : extras.keySet()) {
            if (!key.startsWith("baseframework.")) {
                parameter.put(key, extras.get(key));
            }
        }
        return parameter;
    }

    private static void forgetParameter(Intent intent) {
        String id = intent == null ? null : intent.getStringExtra(EXTRA_PARAMETER_ID);
        if (id != null) {
            synchronized (PARAMETERS) {
                PARAMETERS.remove(id);
            }
        }
    }

    private static synchronized String nextId() {
        lastId++;
        return System.currentTimeMillis() + "-" + lastId;
    }

    private static boolean canSerialize(Serializable value) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream());
            out.writeObject(value);
            out.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
