// Stand-in for the user plugin's router: opens the plain stand-in screens of UserPluginActivity.
package com.pridelio.mall.userPlugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UserRouterImpl implements UserRouter {

    private static void start(Context context, String screen, int requestCode) {
        Intent intent = new Intent(context, UserPluginActivity.class).putExtra("screen", screen);
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void startMainActivity(Context context) {
        start(context, UserPluginActivity.MAIN, -1);
    }

    @Override
    public void startLoginActivity(Context context) {
        start(context, UserPluginActivity.LOGIN, -1);
    }

    @Override
    public void startCheckPayPwdActivity(Context context) {
        start(context, UserPluginActivity.PAY_PASSWORD, 243);
    }

    @Override
    public void startMessageActivity(Context context) {
        start(context, UserPluginActivity.MESSAGE, -1);
    }
}
