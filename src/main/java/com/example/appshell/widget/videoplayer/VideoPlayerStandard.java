/*
 * Subclass of the JieCao standard video player with no added behaviour. Both constructors only
 * pass their arguments to the library's player.
 */
package com.example.appshell.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/** The app's video player: JieCao's standard player. */
public class VideoPlayerStandard extends JCVideoPlayerStandard {
    public VideoPlayerStandard(Context context) {
        super(context);
    }

    public VideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
