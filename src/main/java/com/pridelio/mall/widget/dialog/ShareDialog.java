/*
 * The constructor places the dialog full-width at the bottom and wires the two rows to the private
 * share(int). That method passes the platform and the stored media to ShareApi and then dismisses.
 */
package com.pridelio.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.pridelio.mall.shopPlugin.R;
import com.pridelio.share.ShareApi;
import com.pridelio.share.media.ShareMedia;

/**
 * Bottom dialog that shares a web or mini-program page to WeChat friends or Moments.
 */
public class ShareDialog extends Dialog {
    private ShareMedia media;

    public ShareDialog(Context context) {
        super(context, R.style.BottomSelectDialog);
        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.llShareWx).setOnClickListener(v -> share(ShareApi.WEIXIN));
        findViewById(R.id.llShareWxCircle).setOnClickListener(v -> share(ShareApi.WEIXIN_CIRCLE));
    }

    /**
     * Only stores the media for a later tap and does not show the dialog; a tap sends whatever
     * media was set last.
     */
    public ShareDialog share(ShareMedia media) {
        this.media = media;
        return this;
    }

    private void share(int platform) {
        ShareApi.share(getContext(), platform, media);
        dismiss();
    }
}
