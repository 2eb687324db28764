/*
 * Plays an advertisement video. It reads an ad entry from the launch bundle, sets up the player
 * with the entry's video address and title, and shows the entry's image as the thumbnail. On back,
 * the player handles the press first, and pausing the screen releases all videos.
 */
package com.example.appshell.activity.home;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.utils.StatusBarUtils;
import com.example.appshell.widget.videoplayer.VideoPlayerStandard;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.videoplayer)
    VideoPlayerStandard mVideoPlayer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, so that ButterKnife can find the player and
        // the back button.
        setContentView(R.layout.activity_video);
        initButterKnife();

        setStatusBar();
        initView();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setColor(mActivity, ContextCompat.getColor(mContext, R.color.black), 0);
    }

    @Override
    public void initView() {
        Bundle bundle = getBundle();
        // Without a bundle nothing is set up. The entry is stored under its class's simple name.
        if (checkObject(bundle)) return;
        HAdvertisementVO hAdvertisementVO = bundle.getParcelable(HAdvertisementVO.class.getSimpleName());
        mVideoPlayer.resetProgressAndTime();
        if (hAdvertisementVO != null) {
            mVideoPlayer.setUp(hAdvertisementVO.getVideo_url(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL,
                    hAdvertisementVO.getTitle());
            GlideManage.displayImage(mActivity,hAdvertisementVO.getImgPath(),mVideoPlayer.thumbImageView);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance at back; the screen closes only when the player reports
        // nothing handled.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player whenever the screen is paused.
        JCVideoPlayer.releaseAllVideos();
    }

}
