package com.pridelio.base.netstate;

/**
 * Told to disable its control while a request runs and to enable it again when the request ends.
 */
public interface DoubleClickListener {
    /**
     * false while the request runs, true once it ends with success or failure.
     */
    void onEnabledState(boolean enabled);
}
