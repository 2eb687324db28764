/*
 * Drives the image-and-text editor, whose first row is the "新增" add entry. Entries are added
 * through AddImgTextActivity, then moved up, edited and deleted. After each step the test compares
 * what the RecyclerView shows, via shown(), with what Paper stores under key_img_text_list, via
 * stored(). save() plays the add screen the editor just started: it optionally answers an album
 * pick, types the text and saves.
 */
package com.example.appshell.storerelated.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.storerelated.data.ImgTextVo;
import com.example.appshell.storerelated.data.StoreActivityListVo;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImgTextIntroduceActivityTest {
    private ImgTextIntroduceActivity editor;

    /** The texts the editor shows, row by row. */
    static List<String> shown(RecyclerView rv) {
        // Idling first lets pending adapter updates bind; every row must be laid out, or
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // The add row is itself a TextView; entry rows keep their text in tv_img_text.
            texts.add(((TextView) (row instanceof TextView ? row : row.findViewById(R.id.tv_img_text))).getText().toString());
        }
        return texts;
    }

    /**
     * An id of 0 taps the whole row; any other id taps that child view.
     */
    static void tap(RecyclerView rv, int position, int id) {
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> stored() {
        List<String> texts = new ArrayList<>();
        for (Object o : Paper.book().<List<Object>>read("key_img_text_list")) {
            // Elements that are not ImgTextVo are reported as "新增" so stored() lines up with
            // shown(), where position 0 is the add row.
            texts.add(o instanceof ImgTextVo ? ((ImgTextVo) o).getBIND_DATA_CONTENT() : "新增");
        }
        return texts;
    }

    private void save(String text, Uri image) {
        // The tap that preceded save already started AddImgTextActivity; its intent tells that
        // screen which entry it is adding or editing.
        Intent next = shadowOf(editor).getNextStartedActivity();
        AddImgTextActivity add = Robolectric.buildActivity(AddImgTextActivity.class, next).setup().get();
        if (image != null) {
            add.findViewById(R.id.btn_add_img_text_pick).performClick();
            Intent album = shadowOf(add).getNextStartedActivityForResult().intent;
            shadowOf(add).receiveResult(album, Activity.RESULT_OK, new Intent().setData(image));
        }
        EditText field = add.findViewById(R.id.et_add_img_text);
        field.setText(text);
        add.findViewById(R.id.btn_add_img_text_save).performClick();
        assertTrue(add.isFinishing());
    }

    @Test
    public void addedEntriesShowAndMovesAreStored() {
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        // The editor is started from a bare Activity so the intent built by actionStart, with true
        // and an empty StoreActivityListVo, can be captured and replayed.
        ImgTextIntroduceActivity.Companion.actionStart(from, true, new StoreActivityListVo());
        Intent start = shadowOf(from).getNextStartedActivity();
        editor = Robolectric.buildActivity(ImgTextIntroduceActivity.class, start).setup().get();
        RecyclerView rv = editor.findViewById(R.id.rv_img_text);
        assertEquals(List.of("新增"), shown(rv));

        tap(rv, 0, 0);
        save("表盘介绍", Uri.parse("content://media/external/images/media/7"));
        assertEquals(List.of("新增", "表盘介绍"), shown(rv));
        assertEquals(List.of("新增", "表盘介绍"), stored());
        List<Object> list = Paper.book().read("key_img_text_list");
        // The picked URI is stored unchanged as the entry's skuImage.
        assertEquals("content://media/external/images/media/7", ((ImgTextVo) list.get(1)).getSkuImage());

        // Adding from row 1 inserts the new entry after it, at position 2.
        tap(rv, 1, R.id.tv_img_text_add);
        save("机芯介绍", null);
        assertEquals(List.of("新增", "表盘介绍", "机芯介绍"), shown(rv));
        // Row 1 cannot move above the add row, so moving it up leaves the order unchanged.
        tap(rv, 1, R.id.tv_img_text_up);
        assertEquals(List.of("新增", "表盘介绍", "机芯介绍"), stored());
        // Row 2 moved up swaps with row 1, in storage and on screen alike.
        tap(rv, 2, R.id.tv_img_text_up);
        assertEquals(List.of("新增", "机芯介绍", "表盘介绍"), stored());
        assertEquals(List.of("新增", "机芯介绍", "表盘介绍"), shown(rv));

        // Tapping an entry row edits it; saving without a new image keeps the earlier URI, as the
        // next assertion shows.
        tap(rv, 2, 0);
        save("表盘与表圈", null);
        assertEquals("content://media/external/images/media/7", ((ImgTextVo) Paper.book().<List<Object>>read("key_img_text_list").get(2)).getSkuImage());
        assertEquals(List.of("新增", "机芯介绍", "表盘与表圈"), shown(rv));
        // Deleting row 1 removes that entry from the stored list.
        tap(rv, 1, R.id.tv_img_text_del);
        assertEquals(List.of("新增", "表盘与表圈"), stored());
    }
}
