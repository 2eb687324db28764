/*
 * Runs the store sign-up screen against the test server and covers four submissions in order: a
 * first sign-up that succeeds, a repeat that is refused, one whose server route throws, and one
 * with no time slot chosen. open() builds the screen from the Intent that the companion's
 * actionStart creates. pickStoreAndFirstSlot() works the store dialog and the time dialog. The
 * second submission expects a refusal for the same store and slot, so the steps share server state
 * and must run in this order.
 */
package com.example.appshell.storerelated.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.ServerTest;
import com.example.appshell.common.SPManage;
import com.example.appshell.databinding.ActivityStoreSignUpBinding;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.storerelated.data.StoreActivityListVo;
import com.example.appshell.storerelated.widget.StoreActivityJoinListDialog;
import com.example.appshell.storerelated.widget.StoreSignUpTimeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreSignUpActivityTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private StoreSignUpActivity open() {
        StoreActivityListVo vo = new StoreActivityListVo();
        vo.PKID = "101";
        vo.TITLE = "新品鉴赏会";
        vo.BDATE = "2026-01-10 10:00:00";
        vo.EDATE = "2026-01-20 18:00:00";
        // A one-slot array lets the anonymous ContextWrapper hand the Intent back out. Overriding
        // startActivity keeps anything from launching, so the same Intent can start the activity
        // under test.
        Intent[] started = new Intent[1];
        StoreSignUpActivity.Companion.actionStart(new ContextWrapper(app) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        }, vo, "", "");
        // setup() takes the activity through create, start and resume, so the extras are bound
        // before any view is read.
        return Robolectric.buildActivity(StoreSignUpActivity.class, started[0]).setup().get();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper. DialogFragment transactions and click handlers
        // that are posted only take effect after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickStoreAndFirstSlot(StoreSignUpActivity a) throws Exception {
        ActivityStoreSignUpBinding b = a.getBinding();
        FragmentManager fm = a.getSupportFragmentManager();
        b.llStore.performClick();
        idle();
        // The dialog is found by its canonical class name, so the activity must show it under
        // exactly that tag.
        DialogFragment stores = (DialogFragment) fm.findFragmentByTag(StoreActivityJoinListDialog.class.getCanonicalName());
        RecyclerView rv = stores.requireView().findViewById(R.id.rv_store);
        // The store rows load asynchronously from the server; waitFor polls until both rows exist.
        // The dialog is then checked to span the full window width.
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, stores.requireDialog().getWindow().getAttributes().width);
        // Selects the first row, then confirms with btn_join. The server's first store is expected
        // to be "中心店".
        rv.getChildAt(0).performClick();
        stores.requireView().findViewById(R.id.btn_join).performClick();
        idle();
        assertEquals("中心店", b.tvStoreName.getText().toString());

        b.llTime.performClick();
        idle();
        ListView slots = ((AlertDialog) ((DialogFragment) fm.findFragmentByTag(
                StoreSignUpTimeDialog.class.getCanonicalName())).requireDialog()).getListView();
        waitFor(() -> slots.getCount() == 2);
        // Picks slot 0 with no view. The label joins BDATE's date with the slot's hours, giving
        // "2026-01-10 10:00-12:00".
        slots.performItemClick(null, 0, 0);
        idle();
        assertEquals("2026-01-10 10:00-12:00", b.tvStoreTime.getText().toString());
    }

    @Test
    public void signsUpOnceThenShowsTheRefusalOrFailureAndNeedsASlot() throws Exception {
        // A stored logged-in user is what prefills the name field with the nickname "小明".
        UserInfoVO user = new UserInfoVO();
        user.setToken("token-1");
        user.setNickname("小明");
        SPManage.getInstance(app).setUserInfo(user);

        StoreSignUpActivity a = open();
        assertEquals("小明", a.getBinding().etUserName.getText().toString());
        assertEquals("新品鉴赏会", a.getBinding().tvStoreAddress.getText().toString());
        // Only the date parts of BDATE and EDATE are shown, so "2026-01-10 10:00:00" becomes
        // "2026-01-10".
        assertEquals("活动时间：2026-01-10 至 2026-01-20", a.getBinding().tvStoreAddressTime.getText().toString());
        pickStoreAndFirstSlot(a);
        a.getBinding().btnSignUp.performClick();
        // A successful sign-up finishes the screen and shows the privacy toast.
        waitFor(a::isFinishing);
        assertEquals("我们的管家会联系您\n但您的隐私我们会为您保密", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(a).getNextStartedActivity();
        // The status screen loads its record asynchronously. Its text joins the store, the slot
        // and the nickname.
        StoreSignUpStatusActivity status = Robolectric.buildActivity(StoreSignUpStatusActivity.class, next).setup().get();
        TextView shown = status.findViewById(R.id.tv_sign_up_status);
        waitFor(() -> shown.getText().toString().equals("已报名：中心店 2026-01-10 10:00-12:00 小明"));

        StoreSignUpActivity again = open();
        pickStoreAndFirstSlot(again);
        again.getBinding().btnSignUp.performClick();
        waitFor(() -> "您已报名该活动，请勿重复报名".equals(ShadowToast.getTextOfLatestToast()));
        // A refused repeat keeps the form open.
        assertFalse(again.isFinishing());

        // Replacing the route makes its handler throw. The expected toast is that exception's
        // toString, and the progress dialog must be dismissed.
        server.route("/shop/api/store/activity/signUp", r -> {
            throw new IllegalStateException("报名已截止");
        });
        StoreSignUpActivity failed = open();
        pickStoreAndFirstSlot(failed);
        failed.getBinding().btnSignUp.performClick();
        waitFor(() -> "java.lang.IllegalStateException: 报名已截止".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        boolean[] sent = {false};
        // Records whether any sign-up request arrives.
        server.route("/shop/api/store/activity/signUp", r -> sent[0] = true);
        StoreSignUpActivity noSlot = open();
        noSlot.getBinding().btnSignUp.performClick();
        idle();
        assertEquals("请选择到店时间", ShadowToast.getTextOfLatestToast());
        // Gives a stray request time to reach the server before checking that none was sent.
        Thread.sleep(100);
        assertFalse(sent[0]);
    }
}
