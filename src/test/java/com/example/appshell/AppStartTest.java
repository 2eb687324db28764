/*
 * Robolectric test of application start-up. It checks the wiring the Application sets up, then
 * follows the manifest's launcher: it must finish at once and start MainActivity. On the main
 * screen, the side menu must show the version, and two of its entries must start the cart and the
 * mail box.
 */
package com.example.appshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.appshell.activity.AccountMailBoxActivity;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.product.ShoppingCartActivity;
import com.example.appshell.topics.net.ErrorConsumer;
import com.example.appshell.topics.tool.LocationDataSource;
import com.kongzue.dialog.util.DialogSettings;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    @SuppressWarnings("unchecked")
    public void appStartsAndTheLauncherLandsOnMain() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        // Robolectric creates the manifest's Application before the test runs, so the static
        // instance must be that same object.
        assertSame(RuntimeEnvironment.getApplication(), app);
        // The application's location field must yield the same LocationDataSource singleton that
        // getInstance returns.
        assertSame(app.locationDataSource.get(), LocationDataSource.getInstance());
        // Start-up must install ErrorConsumer as RxJava's global error handler.
        assertTrue(RxJavaPlugins.getErrorHandler() instanceof ErrorConsumer);
        assertEquals(DialogSettings.STYLE.STYLE_MIUI, DialogSettings.style);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the manifest's launch intent, so this test follows
        // whatever activity the manifest names.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // The launcher finishes during setup and records exactly one start, which is for
        // MainActivity.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Main is built from the intent the launcher sent, so it gets whatever extras were passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("V4.9.6", ((TextView) main.findViewById(R.id.tv_slideVersion)).getText().toString());
        // getNextStartedActivity removes the intent it returns, so the next check sees only what
        // the second tap starts.
        main.findViewById(R.id.rl_slideShopCart).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next tap through
        main.findViewById(R.id.tv_slideMyMessage).performClick();
        assertEquals(AccountMailBoxActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Drains the main looper so no posted work from these taps is left pending.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
