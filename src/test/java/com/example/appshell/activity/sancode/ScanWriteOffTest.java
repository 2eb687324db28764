/*
 * Covers the scanner flows. A scanned QR code opens a write-off screen or a credit-to-cash screen
 * depending on the code, while barcode mode hands the code to listeners through RxBus. Scans are
 * injected by calling onScanResultCallback with a ZXing Result instead of using the camera.
 * opened() then builds whichever activity the scanner started, and confirm() presses a button and
 * then the OK button of the dialog it opens. Server effects are checked through toasts and
 * writeoffs.jsonl.
 */
package com.example.appshell.activity.sancode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.ServerTest;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.storerelated.activity.CreditPointsActivity;
import com.example.appshell.storerelated.activity.VerificationMessageActivity;
import com.example.appshell.topics.event.CreditPointsEvent;
import com.example.appshell.topics.tool.RxBus;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.king.zxing.util.CodeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanWriteOffTest extends ServerTest {
    /**
     * Runs before each test so the scanner and later screens find token-1 in SPManage.
     */
    @Before
    public void logIn() {
        UserInfoVO user = new UserInfoVO();
        user.setToken("token-1");
        SPManage.getInstance(RuntimeEnvironment.getApplication()).setUserInfo(user);
    }

    /**
     * The name given to newIntent sets the scanner's mode; "核销" is used for QR write-off and "扫条码"
     * for barcode mode below.
     */
    private static ScanCodeActivity scanner(String name) {
        return Robolectric.buildActivity(ScanCodeActivity.class,
                ScanCodeActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), name)).setup().get();
    }

    private static ScanCodeActivity scan(String code) {
        ScanCodeActivity scan = scanner("核销");
        // The Result carries only the text and the format; no raw bytes or result points are
        // supplied.
        scan.onScanResultCallback(new Result(code, null, null, BarcodeFormat.QR_CODE));
        return scan;
    }

    /** The screen the scanner opened, started and drawn. */
    private static <T extends Activity> T opened(Activity from, Class<T> type) throws Exception {
        // The next screen starts after an asynchronous lookup, so the test polls until an intent
        // is queued, then takes it off the queue.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Idling a simulated second lets delayed posts and the screen's first load finish before
        // callers read its views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    private static void confirm(FragmentActivity screen, int button) {
        screen.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is taken as fragment 0; the screen holds no other fragment at that point, as
        // the credit test's empty-list check shows before any dialog.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().getFragments().get(0);
        dialog.requireView().findViewById(R.id.btn_code_ok).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void scannedCodeIsWrittenOffOnceThenRefused() throws Exception {
        // QR1001 resolves to a gift voucher whose detail list has two rows, the second naming the
        // gift.
        ScanCodeActivity scan = scan("QR1001");
        VerificationMessageActivity screen = opened(scan, VerificationMessageActivity.class);
        assertEquals("到店礼品券", text(screen, R.id.tv_title_type));
        RecyclerView rows = screen.findViewById(R.id.rv_ver_message);
        assertEquals(2, rows.getChildCount());
        assertEquals("礼品：表带清洁套装", ((TextView) rows.getChildAt(1)).getText().toString());
        // The screen button and the dialog's OK button share the id btn_code_ok, so the same id
        // serves both.
        confirm(screen, R.id.btn_code_ok);
        waitFor(screen::isFinishing);
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());

        // the same code again, decoded from an album picture
        File png = tmp.newFile("qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // CodeUtils encodes "QR1001" into a 400-pixel QR image, so the album path must decode
            // the very code already written off.
            CodeUtils.createQRCode("QR1001", 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The album is opened with a plain start, read from the started queue, and answered with
        // receiveResult carrying the PNG's URI.
        scan.findViewById(R.id.iv_scan_album).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivity();
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        VerificationMessageActivity again = opened(scan, VerificationMessageActivity.class);
        confirm(again, R.id.btn_code_ok);
        waitFor(() -> "该二维码已核销".equals(ShadowToast.getTextOfLatestToast()));
        // A refused second write-off leaves the screen open.
        assertFalse(again.isFinishing());
    }

    @Test
    public void barcodeModePostsTheCode() {
        List<String> posted = new ArrayList<>();
        // take(1) ends the subscription after the first event, so the subscriber is released
        // rather than outliving the test.
        RxBus.flowable(CreditPointsEvent.class).take(1).subscribe(e -> posted.add(e.getCode()));
        ScanCodeActivity scan = scanner("扫条码");
        assertEquals(View.GONE, scan.findViewById(R.id.iv_scan).getVisibility());
        // In barcode mode an EAN-13 result is posted as a CreditPointsEvent carrying the code, and
        // the scanner finishes without opening another screen.
        scan.onScanResultCallback(new Result("6901234567892", null, null, BarcodeFormat.EAN_13));
        assertEquals(List.of("6901234567892"), posted);
        assertTrue(scan.isFinishing());
    }

    @Test
    public void creditToCashSendsTheTypedOrder() throws Exception {
        // QR1002 resolves to a credit-to-cash voucher worth 5.00 with a named butler.
        CreditPointsActivity screen = opened(scan("QR1002"), CreditPointsActivity.class);
        assertEquals("门店抵现", text(screen, R.id.tv_credit_type));
        assertEquals("5.00", text(screen, R.id.tv_credit_money));
        assertEquals("王管家", text(screen, R.id.tv_credit_butler));
        // With no order number the button only toasts; the empty fragment list proves no
        // confirmation dialog opened.
        screen.findViewById(R.id.btn_credit_ok).performClick();
        assertEquals("请输入或扫描绑定订单", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());

        ((EditText) screen.findViewById(R.id.et_credit_order)).setText("SO2024001");
        confirm(screen, R.id.btn_credit_ok);
        waitFor(screen::isFinishing);
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        // The server's write-off record must hold the typed order number under
        // VERIFY_CONTENT.BIND_ORDER_CODE.
        assertTrue(Files.readString(server.dataDir.resolve("writeoffs.jsonl"))
                .contains("\"VERIFY_CONTENT\":{\"BIND_ORDER_CODE\":\"SO2024001\"}"));
    }
}
