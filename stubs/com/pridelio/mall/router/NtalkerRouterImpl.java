// Stand-in for the customer-service chat plugin: the chat is not rebuilt, it only says it would open.
package com.pridelio.mall.router;

import android.content.Context;
import android.widget.Toast;

public class NtalkerRouterImpl implements NtalkerRouter {
    @Override
    public void startNtalkerActivity(Context context, String id) {
        Toast.makeText(context, "客服 " + id, Toast.LENGTH_SHORT).show();
    }
}
