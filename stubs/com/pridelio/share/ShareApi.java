// Stand-in for the maker's share SDK (WeChat sharing): nothing leaves the machine; it keeps the
// last share for whoever looks and says where it went.
package com.pridelio.share;

import android.content.Context;
import android.widget.Toast;

import com.pridelio.share.media.ShareMedia;

public final class ShareApi {
    public static final int WEIXIN = 0;
    public static final int WEIXIN_CIRCLE = 1;

    private static int lastPlatform = -1;
    private static ShareMedia lastMedia;

    private ShareApi() {
    }

    public static void share(Context context, int platform, ShareMedia media) {
        lastPlatform = platform;
        lastMedia = media;
        Toast.makeText(context, (platform == WEIXIN ? "已分享给微信好友：" : "已分享到朋友圈：") + media.title, Toast.LENGTH_SHORT).show();
    }

    public static int getLastPlatform() {
        return lastPlatform;
    }

    public static ShareMedia getLastMedia() {
        return lastMedia;
    }
}
