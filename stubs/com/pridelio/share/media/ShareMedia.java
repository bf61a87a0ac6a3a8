// Stand-in for the maker's share SDK (WeChat sharing): what can be shared.
package com.pridelio.share.media;

/**
 * Something to share: a web page or a mini-program page.
 */
public abstract class ShareMedia {
    public String title;
}
