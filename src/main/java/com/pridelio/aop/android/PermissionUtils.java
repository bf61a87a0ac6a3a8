/*
 * Checks runtime permissions and, when any is missing, asks for them through a fragment with no
 * view added to the activity. checkPermission calls onSuccess at once if every permission is
 * already granted. Otherwise it hands the permissions and the callback to a RequestFragment. That
 * fragment requests them in onCreate and, when the result arrives, removes itself and calls
 * onSuccess if every result is granted, else onFail.
 */
package com.pridelio.aop.android;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions: the callback hears onSuccess at once when all are granted,
 * otherwise once the user has answered the system's request.
 */
public class PermissionUtils {
    /**
     * A single shared instance; it holds no other state, so each call stands on its own.
     */
    private static final PermissionUtils INSTANCE = new PermissionUtils();

    public static PermissionUtils getInstance() {
        return INSTANCE;
    }

    public void checkPermission(Activity activity, PermissionCallBack callBack, String... permissions) {
        if (granted(activity, permissions)) {
            callBack.onSuccess();
            return;
        }
        // The activity must be a FragmentActivity, since it is cast to one. commitNow adds the
        // fragment at once instead of on a later pass of the fragment manager.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callBack = callBack;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
    }

    /**
     * Returns true only when every permission is granted. An empty array gives true, so
     * checkPermission then calls onSuccess without any request.
     */
    private static boolean granted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** A fragment without a view that makes the request and hears its result. */
    public static class RequestFragment extends Fragment {
        private String[] permissions;
        private PermissionCallBack callBack;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // savedInstanceState is null only on the first creation, so a recreated fragment does
            // not ask a second time.
            setRetainInstance(true);
            if (savedInstanceState == null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Starts true only when there is at least one result, so an empty array, as when the
            // request is interrupted, counts as a failure. Example: results [GRANTED, DENIED] give
            // true & true & false = false, so onFail runs.
            boolean all = grantResults.length > 0;
            for (int result : grantResults) {
                all &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment is removed before the callback runs. commitAllowingStateLoss lets the
            // removal go through even after the activity's state has been saved.
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (all) {
                callBack.onSuccess();
            } else {
                callBack.onFail();
            }
        }
    }
}
