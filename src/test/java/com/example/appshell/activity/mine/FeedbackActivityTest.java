/*
 * Drives the feedback screen end to end under Robolectric. It first refuses the camera permission
 * explanation, then checks that an empty content and a malformed phone number are rejected. It
 * then attaches two generated PNGs through the album picker and submits. Each click drains the
 * main looper so that dialogs and toasts it posts exist before the assertions run, while uploads
 * and thumbnail loads are polled with waitFor from ServerTest. The final checks read back the
 * feedback.jsonl record the server wrote and the uploaded file under its data directory.
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.ServerTest;
import com.example.appshell.server.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackActivityTest extends ServerTest {
    private FeedbackActivity activity;

    /**
     * Idling the main looper after the click makes handlers, dialogs and toasts posted by the
     * click visible to the caller's next assertion.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Both fields are filled and then the title-bar right button is tapped, which acts as submit,
     * so the latest toast afterwards reflects that submit's validation.
     */
    private void submit(String content, String phone) {
        ((EditText) activity.findViewById(R.id.et_feedback_content)).setText(content);
        ((EditText) activity.findViewById(R.id.et_feedback_phone)).setText(phone);
        click(R.id.tv_titleRight);
    }

    @Test
    public void refusesBadFieldsThenSubmitsTwoUploadedImages() throws Exception {
        // Storage permissions are granted up front so the album path (item 1) proceeds without a
        // system prompt; the camera path still shows the app's own explanation dialog.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // refusing the camera's explanation opens nothing and leaves the screen as it was
        click(R.id.iv_feedback_add);
        // Item 0 of the add-photo chooser is the camera; idling attaches the explanation
        // DialogFragment before it is looked up by its tag.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PermissionsCommonDialog")).requireView().findViewById(R.id.btn_refuse2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        submit("", "13812345678");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        // "tel13812345678" adds letters to an otherwise valid number, so only the phone format
        // check fails while the one-character content passes the non-empty check.
        submit("好", "tel13812345678");
        assertEquals("联系方式格式不正确", ShadowToast.getTextOfLatestToast());
        // Neither refusal finishes the screen; isFinishing becomes true only after the successful
        // submit below.
        assertFalse(activity.isFinishing());

        RecyclerView list = activity.findViewById(R.id.rv_feedback);
        // Each picture is a different solid colour so the thumbnail check can tell which file
        // landed in which row.
        int[] colors = {Color.RED, Color.BLUE};
        for (int n = 1; n <= 2; n++) {
            // A real 8x8 PNG is written because the screen reads the file's bytes; tmp is a
            // temporary-folder rule inherited from ServerTest.
            File photo = tmp.newFile("photo" + n + ".png");
            Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colors[n - 1]);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            click(R.id.iv_feedback_add);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            // The album request is taken from the started-for-result queue and answered with the
            // file URI, as a picker would return it.
            Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // n is copied into an effectively final local for the lambda; the wait ends once the
            // adapter holds 1, then 2, images.
            int count = n;
            waitFor(() -> list.getAdapter().getItemCount() == count);
        }
        // the thumbnails show the pictures, fetched back from the stand-in
        for (int n = 0; n < 2; n++) {
            // Row n must hold the n-th picked picture, so row 0 must show red and row 1 blue.
            ImageView thumbnail = list.getChildAt(n).findViewById(R.id.iv_feedback_img);
            int color = colors[n];
            waitFor(() -> shows(thumbnail, color));
        }
        submit("表带松了", "13812345678");
        // With valid fields and both uploads done, the request runs asynchronously and the screen
        // finishes, so finishing is polled.
        waitFor(activity::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // feedback.jsonl holds one JSON object per line; trim drops the trailing newline so the
        // single record parses as one object.
        Map<String, Object> sent = Json.object(Files.readString(server.dataDir.resolve("feedback.jsonl")).trim());
        // img1 and img2 hold the server-assigned upload paths in pick order.
        assertEquals("upload/feedback/1.jpg", sent.get("img1"));
        assertEquals("upload/feedback/2.jpg", sent.get("img2"));
        assertEquals("1", sent.get("type"));
        // A non-zero size shows the second upload's bytes were stored, not only its path recorded.
        assertTrue(Files.size(server.dataDir.resolve("upload/feedback/2.jpg")) > 0);
    }
}
