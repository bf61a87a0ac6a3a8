// Stand-in for the maker's share SDK (WeChat sharing): a picture by its address.
package com.pridelio.share.media;

public class ShareImage {
    public final String url;

    public ShareImage(String url) {
        this.url = url;
    }
}
