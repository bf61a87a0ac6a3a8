package com.pridelio.widget.banner.listener;

/**
 * A tap on a banner page; positions start at 1.
 */
public interface OnBannerClickListener {
    /**
     * Subtract 1 to index the list given to setImages.
     */
    void OnBannerClick(int position);
}
