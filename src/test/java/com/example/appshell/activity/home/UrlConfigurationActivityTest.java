package com.example.appshell.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.example.appshell.R;
import com.example.appshell.ServerTest;
import com.example.appshell.base.activity.BaseTbActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UrlConfigurationActivityTest extends ServerTest {
    private UrlConfigurationActivity activity;

    /**
     * Builds and resumes the screen, keeps it in the activity field, and returns the shadow of the
     * platform WebView behind mWebView.
     */
    private ShadowWebView open(Intent intent) {
        activity = Robolectric.buildActivity(UrlConfigurationActivity.class, intent).setup().get();
        return shadowOf((WebView) activity.mWebView.getView());
    }

    private Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), UrlConfigurationActivity.class);
    }

    @Test
    public void loadsTheStandInsEntryForATypeAndForAnId() throws Exception {
        // Type 2 arrives as HTML through loadDataWithBaseURL, and the title is set to match.
        ShadowWebView web = open(intent().putExtra(BaseTbActivity.KEY_INT, 2));
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("注册条款的内容"));
        assertEquals("注册条款", ((TextView) activity.findViewById(R.id.tv_titleName)).getText().toString());

        Context context = activity;
        // The static starter with id 105 and a title leads to a plain URL load of that id's page,
        // with the passed title shown.
        UrlConfigurationActivity.start(context, 105, "维修");
        ShadowWebView byId = open(shadowOf(activity).getNextStartedActivity());
        waitFor(() -> byId.getLastLoadedUrl() != null);
        assertEquals("https://www.shop.example/kefu/105", byId.getLastLoadedUrl());
        assertEquals("维修", ((TextView) activity.findViewById(R.id.tv_titleName)).getText().toString());

        open(intent().putExtra("key_id", 999));
        waitFor(activity::isFinishing);
    }

    @Test
    public void aChooserCallbackIsAnsweredOnce_backOrARefusalAnswersAnOpenPicker() throws Exception {
        // The camera permission is granted in advance, so choosing the camera row starts the
        // camera without asking.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA);
        ShadowWebView web = open(intent().putExtra(BaseTbActivity.KEY_INT, 2));
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        List<Uri[]> answers = new ArrayList<>();
        // Calls the chrome client's chooser hook directly and records each answer in the list. The
        // params argument is null.
        web.getWebChromeClient().onShowFileChooser((WebView) activity.mWebView.getView(), answers::add, null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A RESULT_OK return with no data intent must answer the pending callback exactly once.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(1, answers.size());
        // A permission failure arriving later must not answer the callback again.
        activity.onPermissionOrLocationServiceFailed();
        assertEquals(1, answers.size());
        // back closes the picker and answers the next chooser with null
        web.getWebChromeClient().onShowFileChooser((WebView) activity.mWebView.getView(), answers::add, null);
        // Back answers the open chooser with null instead of leaving the screen.
        activity.onBackPressed();
        assertEquals(2, answers.size());
        assertNull(answers.get(1));
        assertFalse(activity.isFinishing());
        // so does refusing the album's explanation
        web.getWebChromeClient().onShowFileChooser((WebView) activity.mWebView.getView(), answers::add, null);
        // Row 1 is the album. Idling commits the permission explanation dialog so it can be found
        // by its tag.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PermissionsCommonDialog")).requireView().findViewById(R.id.btn_refuse2).performClick();
        assertEquals(3, answers.size());
        assertNull(answers.get(2));
    }
}
