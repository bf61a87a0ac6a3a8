// Stand-in for the maker's share SDK (WeChat sharing): a mini-program page, with a web page for
// old WeChat versions.
package com.pridelio.share.media;

public class ShareMini extends ShareMedia {
    /** 0 release, 1 test, 2 preview version of the mini program. */
    public int type;
    public String webpageUrl;
    public ShareImage thum;
    public String desc;
    /** Original id of the mini program. */
    public String userName;
    public String path;
}
