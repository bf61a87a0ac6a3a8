// Stand-in for the video player: it plays nothing. It keeps the URL it is set up with, and
// starting it only tells the play-state listener, as the player does when playback starts.
package com.pridelio.videoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Jzvd extends FrameLayout {
    private static JzvdPlayStateListener playStateListener;
    private String url;

    public interface JzvdPlayStateListener {
        void startVideo(String url, String id);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setJzvdPlayStateListener(JzvdPlayStateListener listener) {
        playStateListener = listener;
    }

    /** Stops every player; with nothing playing there is nothing to stop. */
    public static void resetAllVideos() {
    }

    public void setUp(Context context, String url, String title) {
        this.url = url;
    }

    public void startVideo() {
        if (playStateListener != null) {
            playStateListener.startVideo(url, String.valueOf(getId()));
        }
    }
}
