/*
 * Inflates every generated dialog view binding and checks that its fields point at views carrying
 * the expected ids. The details binding is checked most closely, covering its root and the nested
 * bindings for included layouts; the others check one field each.
 */
package com.example.appshell.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import com.example.appshell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogBindingsTest {

    @Test
    public void everyDialogLayoutInflatesAndBinds() {
        // Wrapping the application in AppTheme lets theme attributes used by the layouts resolve
        // during inflation.
        LayoutInflater in = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme));

        DialogBottomSheetDetailsBinding details = DialogBottomSheetDetailsBinding.inflate(in);
        // assertSame shows the layout's top element is the view exposed as constraintLayout.
        assertSame(details.getRoot(), details.constraintLayout);
        // itemStore and qrContainer come from included layouts, so they are nested bindings whose
        // roots carry the include ids.
        assertEquals(R.id.item_store, details.itemStore.getRoot().getId());
        assertEquals(R.id.tv_store_name, details.itemStore.tvStoreName.getId());
        assertEquals(R.id.qr_container, details.qrContainer.getRoot().getId());
        assertEquals(R.id.iv_qr_code, details.qrContainer.ivQrCode.getId());
        assertEquals(R.id.divider, details.divider.getId());

        assertEquals(R.id.rv_store, DialogBottomStoreJoinListBinding.inflate(in).rvStore.getId());
        assertEquals(R.id.tv_commit, DialogConfirmBinding.inflate(in).tvCommit.getId());
        assertEquals(R.id.btn_code_ok, DialogCreditPointsBinding.inflate(in).btnCodeOk.getId());
        assertEquals(R.id.tv_title, DialogGetVipBinding.inflate(in).tvTitle.getId());
        assertEquals(R.id.btn_ok, DialogIntegralProductBinding.inflate(in).btnOk.getId());
        assertEquals(R.id.btn_agree, DialogMemberCancellationBinding.inflate(in).btnAgree.getId());
        // Both permission dialog layouts expose btn_agree2, the same id the feedback screen's
        // permission dialog flow relies on.
        assertEquals(R.id.btn_agree2, DialogPermissionsCommonBinding.inflate(in).btnAgree2.getId());
        assertEquals(R.id.btn_agree2, DialogPermissionsServiceBinding.inflate(in).btnAgree2.getId());
        assertEquals(R.id.pager_indicator, DialogReservationBinding.inflate(in).pagerIndicator.getId());
    }
}
