/*
 * Runs EventRegistrationActivity against the ServerTest server, which lists three events. The
 * first test checks titles, the date range, the log line written on tapping an event and the
 * status screen opened for it. The second swaps the events fragment out on the back stack and
 * checks that its lifecycle scope has no running child jobs while its view is gone. It then checks
 * that popping back fills the list again.
 */
package com.example.appshell.storerelated.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.ServerTest;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventRegistrationFragmentTest extends ServerTest {
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheEventsAndATapOpensThatEventsStatus() throws Exception {
        EventRegistrationActivity host = Robolectric.buildActivity(EventRegistrationActivity.class).setup().get();
        RecyclerView list = host.findViewById(R.id.recycler_view);
        // Rows appear after an asynchronous load; three children means all three events are bound.
        waitFor(() -> list.getChildCount() == 3);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) titles.add(text(list.getChildAt(i), R.id.text_view_event_title));
        assertEquals(List.of("新品鉴赏会", "腕表保养日", "会员沙龙"), titles);
        // An event's date shows its start and end joined by "至".
        assertEquals("2026-02-01 10:00:00 至 2026-02-03 18:00:00", text(list.getChildAt(1), R.id.text_view_event_date));

        list.getChildAt(1).findViewById(R.id.text_view_look_match).performClick();
        // The tap logs under tag ZhugePoint with id 102, the second event's id, before starting
        // the status screen.
        assertEquals("已报名活动 102", ShadowLog.getLogsForTag("ZhugePoint").get(0).msg);
        Intent next = shadowOf(host).getNextStartedActivity();
        StoreSignUpStatusActivity status = Robolectric.buildActivity(StoreSignUpStatusActivity.class, next).setup().get();
        // The status text fills in after the status screen's own request returns; the decor view
        // lets the View-based helper search the whole window.
        waitFor(() -> text(status.getWindow().getDecorView(), R.id.tv_sign_up_status).equals("未报名"));
        assertEquals("报名状态", text(status.getWindow().getDecorView(), R.id.tv_toolbar_title));
    }

    @Test
    public void collectorsStopWithTheViewAndStartAgainOnReturnFromTheBackStack() throws Exception {
        EventRegistrationActivity host = Robolectric.buildActivity(EventRegistrationActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) host.findViewById(R.id.recycler_view)).getChildCount() == 3);
        FragmentManager fm = host.getSupportFragmentManager();
        // The events fragment is the one hosted in android.R.id.content.
        Fragment events = fm.findFragmentById(android.R.id.content);
        // Replacing it with a bare Fragment on the back stack destroys its view but keeps the
        // fragment, so its lifecycle scope stays active.
        fm.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        // Zero child jobs under the fragment's lifecycleScope job means no coroutine launched
        // there keeps running once the view is destroyed.
        assertEquals(0, SequencesKt.count(JobKt.getJob(LifecycleOwnerKt.getLifecycleScope(events).getCoroutineContext()).getChildren()));
        fm.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        // Popping creates a new view, and the list filling to three rows again shows collection
        // restarted with it.
        waitFor(() -> ((RecyclerView) host.findViewById(R.id.recycler_view)).getChildCount() == 3);
    }
}
