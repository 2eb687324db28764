/*
 * Edits the watch list of activity 101 and checks both the visible titles and the product codes
 * that Paper stores under "key_watch_list101". The editor opens with the two recommended codes.
 * pick() follows the Intent into BrandFilterActivity and chooses a product by name. The test then
 * adds a product, is refused a duplicate, and moves and deletes rows. The shown and tap helpers
 * come from ImgTextIntroduceActivityTest.
 */
package com.example.appshell.storerelated.activity;

import static com.example.appshell.storerelated.activity.ImgTextIntroduceActivityTest.shown;
import static com.example.appshell.storerelated.activity.ImgTextIntroduceActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.ServerTest;
import com.example.appshell.storerelated.data.ImgTextVo;
import com.example.appshell.storerelated.data.StoreActivityListVo;
import com.example.appshell.topics.BrandFilterActivity;

import io.paperdb.Paper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WatchCollectionActivityTest extends ServerTest {
    private WatchCollectionActivity watch;

    /**
     * Taps a row's control, builds the filter screen from the Intent it started, and waits until
     * all four products are listed. It then taps the one with the given name and expects the
     * filter screen to finish.
     */
    private void pick(int row, int op, String name) throws Exception {
        tap(watch.findViewById(R.id.rv_img_text), row, op);
        Intent next = shadowOf(watch).getNextStartedActivity();
        BrandFilterActivity filter = Robolectric.buildActivity(BrandFilterActivity.class, next).setup().get();
        RecyclerView products = filter.findViewById(R.id.rv_brand_product);
        waitFor(() -> products.getAdapter().getItemCount() == 4);
        tap(products, shown(products).indexOf(name), 0);
        assertTrue(filter.isFinishing());
    }

    /**
     * Collects the codes of the stored ImgTextVo entries in order, skipping entries of any other
     * type.
     */
    private List<String> storedCodes() {
        List<String> codes = new ArrayList<>();
        for (Object o : Paper.book().<List<Object>>read("key_watch_list101")) {
            if (o instanceof ImgTextVo) codes.add(((ImgTextVo) o).getBIND_DATA_CONTENT());
        }
        return codes;
    }

    @Test
    public void pickedProductGoesAfterTheTappedRowOnce() throws Exception {
        StoreActivityListVo vo = new StoreActivityListVo();
        vo.PKID = "101";
        // The codes keep this order once named: P002 shows as 石英女表 and P001 as 经典自动机械表, after the
        // leading "新增" row, so there are 3 rows.
        vo.ACTIVITYRECOMMENDPRODUCTLIST = List.of("P002", "P001");
        Activity from = Robolectric.buildActivity(Activity.class).create().get();
        WatchCollectionActivity.Companion.actionStart(from, false, vo);
        watch = Robolectric.buildActivity(WatchCollectionActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView rv = watch.findViewById(R.id.rv_img_text);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(List.of("新增", "石英女表", "经典自动机械表"), shown(rv));

        // Adding from row 1 (P002) inserts the pick, P004, directly after it at index 2, both on
        // screen and in storage.
        pick(1, R.id.tv_img_text_add, "复古怀表");
        assertEquals(List.of("新增", "石英女表", "复古怀表", "经典自动机械表"), shown(rv));
        assertEquals(List.of("P002", "P004", "P001"), storedCodes());
        ImgTextVo added = (ImgTextVo) watch.list.get(2);
        // The new item's image URL ends with its code, P004.
        assertEquals("https://img.shop.example/products/P004.jpg", added.getSkuImage());

        // P001 is already listed, so the pick is refused with a toast and storage stays unchanged.
        pick(0, 0, "经典自动机械表");
        assertEquals("该商品已经被添加，请勿重复添加", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("P002", "P004", "P001"), storedCodes());

        // Moving row 3 up gives 新增, 石英女表, 经典自动机械表, 复古怀表. Deleting row 1 then leaves codes P001 and
        // P004.
        tap(rv, 3, R.id.tv_img_text_up);
        tap(rv, 1, R.id.tv_img_text_del);
        assertEquals(List.of("新增", "经典自动机械表", "复古怀表"), shown(rv));
        assertEquals(List.of("P001", "P004"), storedCodes());
    }
}
