/*
 * Robolectric test that VideoActivity sets up its player from the advertisement passed in the
 * intent, and that the back button closes the screen.
 */
package com.example.appshell.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.appshell.R;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.utils.gson.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    @Test
    public void setsUpThePassedAdAndBackFinishes() {
        // The advertisement is built from JSON with the app's own Gson helper and travels in the
        // intent under the key "HAdvertisementVO".
        HAdvertisementVO ad = JsonUtils.toObject("{\"title\":\"新品\",\"video_url\":\"https://www.shop.example/v/1.mp4\",\"imgPath\":\"https://www.shop.example/v/1.jpg\"}", HAdvertisementVO.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("HAdvertisementVO", ad);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // The player's URL comes from video_url, and its title view shows the ad's title.
        assertEquals("https://www.shop.example/v/1.mp4", activity.mVideoPlayer.url);
        assertEquals("新品", activity.mVideoPlayer.titleTextView.getText().toString());
        // The back view finishes the activity.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next tap through
    }
}
