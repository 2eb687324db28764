package com.example.appshell.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.example.appshell.ServerTest;
import com.example.appshell.base.activity.BaseTbActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlConfigurationActivityTest extends ServerTest {
    @Test
    public void loadsTheEntryForATypeAndForAnId() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlConfigurationActivity.class).putExtra(BaseTbActivity.KEY_INT, 2);
        UrlConfigurationActivity activity = Robolectric.buildActivity(UrlConfigurationActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) activity.mWebView.getView());
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("注册条款的内容"));
        assertEquals("注册条款", ((android.widget.TextView) activity.findViewById(com.example.appshell.R.id.tv_titleName)).getText().toString());
    }
}
