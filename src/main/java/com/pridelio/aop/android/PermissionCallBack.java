package com.pridelio.aop.android;

/**
 * Told whether all the asked permissions were granted.
 */
public interface PermissionCallBack {
    /**
     * Called only when every asked permission is granted.
     */
    void onSuccess();

    /**
     * Called when any permission is denied or the request ends with no results.
     */
    void onFail();
}
