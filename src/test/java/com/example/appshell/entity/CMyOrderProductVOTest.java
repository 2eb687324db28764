/*
 * Checks that CMyOrderProductVO's writeToParcel and CREATOR read back the same values. roundTrip
 * writes, rewinds, reads and recycles a Parcel. Every field gets a distinct value from 1 to 17, so
 * two fields written or read in swapped order would fail an assertion. An unpopulated object then
 * confirms its null strings come back null.
 */
package com.example.appshell.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CMyOrderProductVOTest {

    private static CMyOrderProductVO roundTrip(CMyOrderProductVO vo) {
        Parcel parcel = Parcel.obtain();
        vo.writeToParcel(parcel, 0);
        // Reading begins at the current position, which after writing is the end; rewinding to 0
        // is needed or the read sees no data.
        parcel.setDataPosition(0);
        CMyOrderProductVO copy = CMyOrderProductVO.CREATOR.createFromParcel(parcel);
        // The copy is fully built before the parcel goes back to the pool, so recycling cannot
        // affect it.
        parcel.recycle();
        return copy;
    }

    @Test
    public void everyFieldSurvivesAParcel() {
        CMyOrderProductVO vo = new CMyOrderProductVO().setPRODUCT_ID(1).setPRODUCT_CODE("P2")
                .setSKU_CODE("S3").setSKU_NAME("N4").setLIST_IMG_SRC("I5").setMARKET_PRICE(6.5)
                .setSALE_PRICE(7.5).setBONUS_ALLOWED(8).setQUANTITY(9).setDEPOSIT_PRICE(10.5)
                .setCHANNEL_ID(11).setBRAND_NAME("B17");
        vo.setSUPPLIERSYS(12);
        vo.setWEB_STATUS(13);
        vo.setIS_VIRTUAL_PRODUCT(14);
        vo.setVIRTUAL_TYPE(15);
        vo.setDISPLAY_PRICE("D16");

        CMyOrderProductVO copy = roundTrip(vo);
        assertEquals(1, copy.getPRODUCT_ID());
        assertEquals("P2", copy.getPRODUCT_CODE());
        assertEquals("S3", copy.getSKU_CODE());
        assertEquals("N4", copy.getSKU_NAME());
        assertEquals("I5", copy.getLIST_IMG_SRC());
        // A delta of 0 demands exact equality; 6.5, 7.5 and 10.5 are exact in binary, so any
        // change in the round trip fails.
        assertEquals(6.5, copy.getMARKET_PRICE(), 0);
        assertEquals(7.5, copy.getSALE_PRICE(), 0);
        assertEquals(8, copy.getBONUS_ALLOWED());
        assertEquals(9, copy.getQUANTITY());
        assertEquals(10.5, copy.getDEPOSIT_PRICE(), 0);
        assertEquals(11, copy.getCHANNEL_ID());
        assertEquals(12, copy.getSUPPLIERSYS());
        assertEquals(13, copy.getWEB_STATUS());
        assertEquals(14, copy.getIS_VIRTUAL_PRODUCT());
        assertEquals(15, copy.getVIRTUAL_TYPE());
        assertEquals("D16", copy.getDISPLAY_PRICE());
        assertEquals("B17", copy.getBRAND_NAME());

        // Strings left unset on a new object must come back null rather than empty after the round
        // trip.
        CMyOrderProductVO empty = roundTrip(new CMyOrderProductVO());
        assertNull(empty.getPRODUCT_CODE());
        assertNull(empty.getSKU_CODE());
        assertNull(empty.getSKU_NAME());
        assertNull(empty.getLIST_IMG_SRC());
        assertNull(empty.getDISPLAY_PRICE());
        assertNull(empty.getBRAND_NAME());
    }
}
