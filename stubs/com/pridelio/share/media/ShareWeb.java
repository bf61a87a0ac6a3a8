// Stand-in for the maker's share SDK (WeChat sharing): a web page.
package com.pridelio.share.media;

public class ShareWeb extends ShareMedia {
    public String url;
    public String description;
    public ShareImage thumb;

    public ShareWeb() {
    }

    public ShareWeb(String url, String title, String description, ShareImage thumb) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
    }
}
