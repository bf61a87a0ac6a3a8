package com.pridelio.mall.user;

import com.pridelio.mall.http.bean.UserBean;

/**
 * Told when the user signs in or is updated, and when the user signs out.
 */
public interface UserObserver {
    /**
     * Called again on every successful refresh, not only at sign-in.
     */
    void onChange(UserBean user);

    /**
     * Called on every logout, whether or not a user was signed in.
     */
    void onDelete();
}
