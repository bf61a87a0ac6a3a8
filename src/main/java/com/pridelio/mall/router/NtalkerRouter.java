package com.pridelio.mall.router;

import android.content.Context;

/**
 * The customer-service chat plugin.
 */
public interface NtalkerRouter {
    /**
     * id is passed to the chat screen as given.
     */
    void startNtalkerActivity(Context context, String id);
}
