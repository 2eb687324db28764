package com.example.appshell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.appshell.server.StandInServer;
import com.example.appshell.utils.gson.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command (README): the server stand-in, then the app from its manifest (its
 * Application, then the launcher, or -Dstart.activity with -Dstart.extras); prints the texts the
 * screen shows and saves target/screen.png. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Group 1 is a class name made of word characters, dots and $, and group 2 is the JSON object
     * in braces after it. For example, com.example.appshell.entity.HAdvertisementVO{"title":"x"}
     * gives that class and {"title":"x"}.
     */
    private static final Pattern PARCELABLE = Pattern.compile("([\\w.$]+)(\\{.*})");

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which baseUrl reports. The data lives in a
        // fixed folder under target, not a temporary one.
        StandInServer server = new StandInServer(0, Path.of("target/stand-in-server")).start();
        System.setProperty("appshell.server", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity");
        // Without start.activity, the manifest's launch intent is used. Either way the intent
        // names an explicit component, which launch needs.
        Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        // Entries are separated by ';' and split at the first '=', so a value may itself contain
        // '='. Entries without '=' are skipped, including the single empty entry when the property
        // is unset.
        for (String extra : System.getProperty("start.extras", "").split(";")) {
            if (!extra.contains("=")) continue;
            String key = extra.substring(0, extra.indexOf('=')), value = extra.substring(extra.indexOf('=') + 1);
            Matcher m = PARCELABLE.matcher(value);
            // Types are tried in this order: integer, boolean, Class{json} parsed by Gson and cast
            // to Parcelable, then plain string. For example, id=105 gives int 105, vip=true gives
            // a boolean, and name=abc gives a String. A run of digits beyond int range makes
            // parseInt throw.
            if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else if (value.matches("true|false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else if (m.matches()) intent.putExtra(key, (Parcelable) JsonUtils.toObject(m.group(2), Class.forName(m.group(1))));
            else intent.putExtra(key, value);
        }
        Activity activity = launch(intent);
        // 150 passes of 20 ms is about three seconds of real time. Each pass idles the main looper
        // so replies posted from network threads are handled.
        for (int i = 0; i < 150; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Only an activity that is finishing and has started another is replaced. One that
            // starts another but stays open remains the one printed.
            if (activity.isFinishing() && next != null) activity = launch(next);
        }
        System.out.println("== " + activity.getClass().getName() + " (server " + server.baseUrl() + ")");
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size, and a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Loads the activity class the intent's component names and runs it through create, start
        // and resume.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts, hints of empty fields in brackets; those of hidden parts (a closed drawer) marked. */
    private static void print(View view, String mark) {
        // A GONE view and its whole subtree print nothing. An INVISIBLE view sets the "(hidden) "
        // mark, which is passed down to all of its descendants.
        if (view.getVisibility() == View.GONE) return;
        if (view.getVisibility() == View.INVISIBLE) mark = "(hidden) ";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Buttons are TextViews too, so their labels print. An empty TextView that is not an
            // EditText prints nothing.
            if (text.length() > 0) System.out.println(mark + text.getText());
            else if (view instanceof EditText && text.getHint() != null) System.out.println(mark + "[" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), mark);
        }
    }
}
