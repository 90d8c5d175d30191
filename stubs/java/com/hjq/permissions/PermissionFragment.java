// Stand-in for hjq XXPermissions (not served by any registry): headless fragment that asks the system for the permissions and hands the result to the callback.
package com.hjq.permissions;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_RUNTIME = 1024;
    private static final int REQUEST_SPECIAL = 1025;

    private List<String> asked;
    private OnPermissionCallback callback;
    private boolean started;

    static void start(FragmentActivity activity, List<String> asked, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.asked = new ArrayList<>(asked);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, "XXPermissions" + System.identityHashCode(fragment))
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null || asked == null) {
            // Recreated by the system without its request: nothing to answer.
            detach();
            return;
        }
        if (!started) {
            started = true;
            requestSpecialOrRuntime();
        }
    }

    private void requestSpecialOrRuntime() {
        for (String permission : asked) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.grantedOne(requireContext(), permission)) {
                Intent intent = new Intent(XXPermissions.ACTION_MANAGE_ALL_FILES,
                        Uri.parse("package:" + requireContext().getPackageName()));
                try {
                    startActivityForResult(intent, REQUEST_SPECIAL);
                    return;
                } catch (RuntimeException e) {
                    // No settings screen to ask on: it stays denied.
                }
            }
        }
        requestRuntime();
    }

    private void requestRuntime() {
        List<String> runtime = new ArrayList<>();
        for (String permission : asked) {
            if (!XXPermissions.grantedOne(requireContext(), permission)) {
                for (String p : XXPermissions.runtimePermissionsOf(permission)) {
                    if (!runtime.contains(p)) {
                        runtime.add(p);
                    }
                }
            }
        }
        if (runtime.isEmpty()) {
            finishRequest();
        } else {
            requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPECIAL && callback != null) {
            requestRuntime();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RUNTIME && callback != null) {
            finishRequest();
        }
    }

    private void finishRequest() {
        FragmentActivity activity = getActivity();
        OnPermissionCallback answer = callback;
        callback = null;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : asked) {
            if (activity != null && XXPermissions.grantedOne(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (activity != null) {
                    for (String p : XXPermissions.runtimePermissionsOf(permission)) {
                        if (!activity.shouldShowRequestPermissionRationale(p)) {
                            never = true;
                        }
                    }
                }
            }
        }
        detach();
        XXPermissions.report(answer, asked, granted, denied, never);
    }

    private void detach() {
        if (isAdded() && !getParentFragmentManager().isDestroyed()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
