/*
 * Shows the reply dialog over MainActivity and sends three replies to the server: a blank one, an
 * accepted one, and a second reply to review E1 that the server refuses. reply() shows a dialog
 * only if it is not yet added, clears toasts, clicks reply and waits for a toast, so each
 * assertion sees that click's message.
 */
package com.example.appshell.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.example.appshell.R;
import com.example.appshell.ServerTest;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.utils.gson.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommonReplyDialogTest extends ServerTest {
    private MainActivity host;

    private CommonReplyDialog reply(CommonReplyDialog dialog, String text) throws Exception {
        // An already-added dialog is reused rather than shown again; executePendingTransactions
        // makes its view exist before findViewById.
        if (!dialog.isAdded()) {
            dialog.show(host.getSupportFragmentManager(), "reply");
            host.getSupportFragmentManager().executePendingTransactions();
        }
        ((EditText) dialog.requireView().findViewById(R.id.content)).setText(text);
        // Clearing toasts first means the wait below ends on this click's toast, not a stale one.
        ShadowToast.reset();
        dialog.requireView().findViewById(R.id.btn_reply).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return dialog;
    }

    @Test
    public void aReplyReachesTheStandInAndClosesTheDialog_aRefusalShowsItsMessage() throws Exception {
        host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The token is stored after the host starts; the dialog reads it when it sends.
        SPManage.getInstance(host).setUserInfo(JsonUtils.toObject("{\"token\":\"token-1\"}", UserInfoVO.class));

        // A single space is rejected as empty, so blank input is caught before sending and the
        // dialog stays open.
        CommonReplyDialog dialog = reply(CommonReplyDialog.newInstance("E1"), " ");
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());

        reply(dialog, "谢谢惠顾");
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // Dismissal after success happens asynchronously, hence the wait.
        waitFor(() -> !dialog.isAdded());

        // A fresh dialog for the same E1 is refused because E1 already has a reply, and that
        // dialog stays open.
        CommonReplyDialog again = reply(CommonReplyDialog.newInstance("E1"), "再次感谢");
        assertEquals("该评价已回复", ShadowToast.getTextOfLatestToast());
        assertTrue(again.isAdded());
    }
}
