// Stand-in for the common plugin's router: the web page screen is not rebuilt, it only says which
// page it would show.
package com.pridelio.mall.router;

import android.content.Context;
import android.widget.Toast;

public class CommonRouterImpl implements CommonRouter {
    @Override
    public void startWebActivity(Context context, String url, String title) {
        Toast.makeText(context, title + " " + url, Toast.LENGTH_SHORT).show();
    }
}
