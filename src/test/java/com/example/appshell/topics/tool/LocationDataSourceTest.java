package com.example.appshell.topics.tool;

import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.example.appshell.data.prefs.LatLon;
import com.example.appshell.data.prefs.PreferenceStorage;
import com.example.appshell.di.LocationModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationDataSourceTest {

    @Test
    public void acceptedFixIsSavedAndReplayedRejectedTypeIsDropped() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(LocationManager.class));
        lm.setProviderEnabled(GPS_PROVIDER, false);
        lm.setProviderEnabled(NETWORK_PROVIDER, false);
        LocationDataSource.setInstance(() -> LocationModule.INSTANCE.provideLocationDataSource(app));
        LocationDataSource source = LocationDataSource.getInstance();
        assertNull(source.getLocation());

        // no provider can locate: the client reports type 62, which is dropped
        List<BDLocation> fixes = new ArrayList<>();
        source.dataObservable().subscribe(fixes::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fixes.isEmpty());
        assertNull(source.getLocation());
        assertNull(new PreferenceStorage(app).getLatlon());

        lm.setProviderEnabled(GPS_PROVIDER, true);
        Location gps = new Location(GPS_PROVIDER);
        gps.setLatitude(31.23);
        gps.setLongitude(121.47);
        lm.simulateLocation(gps);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fixes.size());
        assertEquals(61, fixes.get(0).getLocType());
        assertSame(fixes.get(0), source.getLocation());
        assertEquals(new LatLon(31.23, 121.47), new PreferenceStorage(app).getLatlon());
    }
}
