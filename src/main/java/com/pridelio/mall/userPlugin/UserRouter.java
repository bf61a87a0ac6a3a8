package com.pridelio.mall.userPlugin;

import android.content.Context;

/**
 * Screens of the user plugin.
 */
public interface UserRouter {
    /**
     * Through RouterClient, this interface resolves to the class UserRouterImpl in this package.
     */
    void startMainActivity(Context context);

    void startLoginActivity(Context context);

    /**
     * Asks for the pay password: started for result 243, answers RESULT_OK with the extra "payPwd".
     */
    void startCheckPayPwdActivity(Context context);

    void startMessageActivity(Context context);
}
