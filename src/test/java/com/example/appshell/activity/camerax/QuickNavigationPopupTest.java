package com.example.appshell.activity.camerax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.example.appshell.R;
import com.example.appshell.ServerTest;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.activity.product.ShoppingCartActivity;
import com.example.appshell.activity.sancode.ScanCodeActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.storerelated.activity.VerificationMessageActivity;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickNavigationPopupTest extends ServerTest {
    /**
     * Kept so a test can take main through pause, stop and destroy, or recreate it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startMain() {
        // setup() runs create, start and resume, so the floating button can be tapped at once.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** Logs in, taps the FAB and waits for the popup's cart badge to show count. */
    private QuickNavigationPopup open(String token, boolean housekeeper, int cart) throws Exception {
        // Only the token and housekeeper fields are set, through the same Gson helper the app
        // uses.
        SPManage.getInstance(main).setUserInfo(JsonUtils.toObject(
                "{\"token\":\"" + token + "\",\"housekeeper\":" + housekeeper + "}", UserInfoVO.class));
        main.findViewById(R.id.home_tab_fab).performClick();
        // Idling commits the fragment transaction the tap posted, so the tag lookup finds the
        // popup.
        shadowOf(Looper.getMainLooper()).idle();
        QuickNavigationPopup popup = (QuickNavigationPopup) main.getSupportFragmentManager().findFragmentByTag("QuickNavigationPopup");
        // Replies arrive on OkHttp threads, so this polls. It waits for the expected cart count
        // and for loading to end, so later checks do not see requests still in flight. With cart
        // 0, this means the badge reads 0 once loading is done.
        waitFor(() -> popup.getBadgeCart() != null && popup.getBadgeCart().getNumber() == cart
                && !popup.getViewModel().getLoadingState().getValue().isLoading());
        return popup;
    }

    /**
     * Returns the intent the tap started, or null if it started none. It also removes that intent
     * from main's record.
     */
    private Intent click(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The QR page's centre as the popup draws it over no backdrop: opaque unless something fades it. */
    private static int qrPagePixel(View view) {
        // The root's backdrop is removed for the draw and restored after it, so only the popup's
        // own content decides the pixel's alpha.
        View root = view.findViewById(R.id.root_container), pager = view.findViewById(R.id.view_pager);
        Drawable backdrop = root.getBackground();
        root.setBackground(null);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        root.setBackground(backdrop);
        // Window positions convert the pager's centre into root coordinates. For example, with the
        // pager at (40,300), the root at (0,100) and a 400×400 pager, the pixel read is (240,400).
        int[] at = new int[2], from = new int[2];
        pager.getLocationInWindow(at);
        root.getLocationInWindow(from);
        return bitmap.getPixel(at[0] - from[0] + pager.getWidth() / 2, at[1] - from[1] + pager.getHeight() / 2);
    }

    @Test
    public void theFabShowsTheStandInsCountsAndCodes_cartOpensTheCart() throws Exception {
        QuickNavigationPopup popup = open("token-1", false, 3);
        assertTrue(popup.getBadgeCart().isVisible());
        assertEquals(2, popup.getBadgeMessage().getNumber());
        assertTrue(popup.getBadgeMessage().isVisible());
        View view = popup.requireView();
        RecyclerView list = view.findViewById(R.id.recyclerview);
        waitFor(() -> view.findViewById(R.id.root_container).getBackground() instanceof BitmapDrawable
                && list.getAdapter().getItemCount() == 2);
        assertEquals(2, ((ViewPager2) view.findViewById(R.id.view_pager)).getAdapter().getItemCount());
        assertEquals(255, Color.alpha(qrPagePixel(view))); // the stopped shimmer leaves the codes opaque
        // For this user, the scan entry keeps its space in the layout but is not shown.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.fl_scan_code).getVisibility());
        // tapping the second code moves the pager to its page
        View second = list.getChildAt(1);
        // getX and getY are relative to the list, which is the coordinate space dispatchTouchEvent
        // on the list expects. A down and an up 50 ms apart at the row's centre make a tap.
        long t = SystemClock.uptimeMillis();
        float x = second.getX() + second.getWidth() / 2f, y = second.getY() + second.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // One second of looper time lets the pager's smooth scroll reach the page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, ((ViewPager2) view.findViewById(R.id.view_pager)).getCurrentItem());

        Intent cart = click(popup, R.id.btn_cart);
        assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
        // The cart button also dismisses the popup.
        assertFalse(popup.isAdded());
        // the blurred backdrop is still Glide's: leaving the screen and trimming memory pool it
        controller.pause().stop().destroy();
        Glide.get(main).clearMemory();
    }

    @Test
    public void scanOpensTheScanner_badgesReturnAfterAZeroCount_serviceOpensAfterThePermissionDialog() throws Exception {
        // token-2 as a housekeeper, with a cart count of 0: the cart badge is hidden at zero.
        QuickNavigationPopup popup = open("token-2", true, 0);
        assertFalse(popup.getBadgeCart().isVisible());
        // the scanner the tap started scans QR codes, each going on to its write-off screen
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class, click(popup, R.id.btn_san_code)).setup().get();
        assertEquals(View.VISIBLE, scanner.findViewById(R.id.iv_scan).getVisibility());
        // A decoded QR result is fed straight into the callback, with no camera involved. The
        // write-off screen starts only after the server replies, hence the wait.
        scanner.onScanResultCallback(new Result("QR1001", null, null, BarcodeFormat.QR_CODE));
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        assertEquals(VerificationMessageActivity.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());

        // The same main screen, logged in as token-1: the popup is opened again and both badges
        // show once more.
        popup = open("token-1", false, 3);
        assertTrue(popup.getBadgeCart().isVisible());
        assertTrue(popup.getBadgeMessage().isVisible());

        // The service tap starts no activity directly and only shows the permission dialog.
        assertNull(click(popup, R.id.btn_service));
        DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PermissionsServiceDialog");
        Intent service = click(ask, R.id.btn_agree2);
        assertEquals(UrlConfigurationActivity.class.getName(), service.getComponent().getClassName());
        // Agreeing opens the URL screen with type 1.
        assertEquals(1, service.getIntExtra("type", 0));
    }

    @Test
    public void aRestoredPopupStillScans_aRefusedServiceEndsQuietly() throws Exception {
        open("token-2", true, 0);
        // recreate() destroys and rebuilds main. The fragment manager restores the popup under its
        // tag, and that restored instance must still start the scanner.
        main = controller.recreate().get();
        Intent scan = click((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("QuickNavigationPopup"), R.id.btn_san_code);
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());

        // open() reads the main field, so it works on the recreated activity.
        click(open("token-1", false, 3), R.id.btn_service);
        click((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PermissionsServiceDialog"), R.id.btn_refuse2);
        // Refusing must end without anything logged under the ErrorConsumer tag.
        assertTrue(ShadowLog.getLogsForTag("ErrorConsumer").isEmpty());
    }
}
