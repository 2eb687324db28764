/*
 * Binds VideoActivity's views. It looks up the player and the back button in the given root view
 * and routes debounced back-button clicks to onViewClicked, and unbind undoes both.
 */
package com.example.appshell.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.widget.videoplayer.VideoPlayerStandard;

public class VideoActivity_ViewBinding implements Unbinder {
    private VideoActivity target;

    private View ivBackView;

    public VideoActivity_ViewBinding(VideoActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public VideoActivity_ViewBinding(final VideoActivity target, View source) {
        this.target = target;

        // Each required lookup throws if its id is absent from the layout.
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'mVideoPlayer'", VideoPlayerStandard.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VideoActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayer = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
