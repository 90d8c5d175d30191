// Stand-in for kongzue BaseFramework (not served by any registry): AndroidX fragment base that inflates its @Layout as rootView and runs initViews/initDatas/setEvents.
package com.kongzue.baseframework;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;

public abstract class BaseFragment extends Fragment {
    public BaseActivity me;
    public View rootView;

    public abstract void initViews();

    public abstract void initDatas();

    public abstract void setEvents();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            me = (BaseActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Layout layout = BaseActivity.findLayout(getClass());
        if (layout == null) {
            rootView = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            rootView = inflater.inflate(layout.value(), container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        initViews();
        initDatas();
        setEvents();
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
        if (getActivity() == null) {
            return false;
        }
        startActivity(BaseActivity.jumpIntent(getActivity(), cls, jumpParameter, onJumpResponseListener));
        return true;
    }

    public void toast(final Object obj) {
        if (getActivity() == null) {
            return;
        }
        if (me != null) {
            me.toast(obj);
        } else {
            final Context context = getActivity().getApplicationContext();
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, String.valueOf(obj), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static boolean isNull(String s) {
        return BaseActivity.isNull(s);
    }

    public int getColorS(int colorResId) {
        return ContextCompat.getColor(requireContext(), colorResId);
    }

    public void showIME(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Puts the text on the clipboard. */
    public void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
