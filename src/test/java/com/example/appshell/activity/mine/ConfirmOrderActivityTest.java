/*
 * Robolectric test of the order confirmation screen. It passes products in the intent, then checks
 * the product list, the totals and the switch between store pickup and courier delivery. Each
 * delivery choice shows one panel and hides the other.
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.entity.CMyOrderProductVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    @Test
    public void showsPassedProductsWithTotalAndSwitchesDeliveryType() {
        // Totals are price times quantity summed: 100.5×2 + 99×1 = 300, shown as ¥300.00.
        ArrayList<CMyOrderProductVO> products = new ArrayList<>();
        products.add(new CMyOrderProductVO().setSKU_NAME("机械表").setSALE_PRICE(100.5).setQUANTITY(2));
        products.add(new CMyOrderProductVO().setSKU_NAME("表带").setSALE_PRICE(99).setQUANTITY(1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putParcelableArrayListExtra(CMyOrderProductVO.class.getSimpleName(), products);
        ConfirmOrderActivity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // Idling runs posted work such as the list's layout before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.common_rv);
        // Both rows are laid out as children in the order they were passed.
        assertEquals(2, list.getChildCount());
        assertEquals("表带", ((TextView) list.getChildAt(1).findViewById(R.id.tv_confirmProductName)).getText().toString());
        // Quantity shows with an "x" prefix.
        assertEquals("x2", ((TextView) list.getChildAt(0).findViewById(R.id.tv_confirmProductQuantity)).getText().toString());
        assertEquals("¥300.00", ((TextView) activity.findViewById(R.id.tv_orderDetailTotalPrice)).getText().toString());
        assertEquals("¥300.00", ((TextView) activity.findViewById(R.id.tv_orderConfirmTotalPrice)).getText().toString());

        View store = activity.findViewById(R.id.ll_odDeliveryTypeStore);
        View courier = activity.findViewById(R.id.fl_odDeliveryTypeCourier);
        // Store pickup is the starting choice.
        assertEquals(View.VISIBLE, store.getVisibility());
        assertEquals(View.GONE, courier.getVisibility());
        // Choosing courier swaps the two panels and marks the courier option as selected.
        activity.findViewById(R.id.tv_odDeliveryTypeCourier).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, store.getVisibility());
        assertEquals(View.VISIBLE, courier.getVisibility());
        assertTrue(activity.findViewById(R.id.tv_odDeliveryTypeCourier).isSelected());
        // Choosing store again brings back the starting layout.
        activity.findViewById(R.id.tv_odDeliveryTypeStore).performClick();
        // re-opens ButterKnife's debounce gate (static, shared with later tests)
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, store.getVisibility());
        assertEquals(View.GONE, courier.getVisibility());
    }
}
