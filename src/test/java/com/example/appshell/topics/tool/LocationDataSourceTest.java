/*
 * Follows LocationDataSource through a stop and restart. While both providers are disabled, a
 * type-62 report is dropped and nothing is stored or saved. A GPS fix of type 61 is delivered,
 * kept as the current location and saved as a LatLon in PreferenceStorage. Disposing the last
 * subscriber lets the next fix stop the client, and a new subscription then starts with no cached
 * fix. Each fix comes through locate(), which advances the clock before reporting.
 */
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
import android.os.SystemClock;

import com.baidu.location.BDLocation;
import com.example.appshell.data.prefs.LatLon;
import com.example.appshell.data.prefs.PreferenceStorage;
import com.example.appshell.di.LocationModule;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationDataSourceTest {

    @Test
    public void acceptedFixIsSavedAndReplayed_rejectedTypeIsDropped_restartStartsEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLocationManager lm = shadowOf((LocationManager) app.getSystemService(LocationManager.class));
        // Both providers start disabled, so the client's first report is the failure type that the
        // source drops.
        lm.setProviderEnabled(GPS_PROVIDER, false);
        lm.setProviderEnabled(NETWORK_PROVIDER, false);
        // getInstance() builds the source through this factory from LocationModule.
        LocationDataSource.setInstance(() -> LocationModule.INSTANCE.provideLocationDataSource(app));
        LocationDataSource source = LocationDataSource.getInstance();
        assertNull(source.getLocation());

        // no provider can locate: the client reports type 62, which is dropped
        List<BDLocation> fixes = new ArrayList<>();
        Disposable subscription = source.dataObservable().subscribe(fixes::add);
        // Lets the client start and deliver its first report.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fixes.isEmpty());
        assertNull(source.getLocation());
        assertNull(new PreferenceStorage(app).getLatlon());

        lm.setProviderEnabled(GPS_PROVIDER, true);
        locate(lm, 31.23, 121.47);
        assertEquals(1, fixes.size());
        assertEquals(61, fixes.get(0).getLocType());
        assertSame(fixes.get(0), source.getLocation());
        // The accepted fix is also saved, with the same coordinates, in PreferenceStorage.
        assertEquals(new LatLon(31.23, 121.47), new PreferenceStorage(app).getLatlon());

        // all observers gone: the next fix stops the client; a restart hands out no stale fix
        subscription.dispose();
        // This fix arrives after the only subscription is gone, so no list receives it.
        locate(lm, 22.5431, 114.0579);
        List<BDLocation> restarted = new ArrayList<>();
        source.dataObservable().subscribe(restarted::add);
        shadowOf(Looper.getMainLooper()).idle();
        // A restarted subscription gets no replay of the earlier fixes, and getLocation() is null
        // again.
        assertTrue(restarted.isEmpty());
        assertNull(source.getLocation());
        locate(lm, 30.5728, 104.0668);
        assertEquals(1, restarted.size());
        assertEquals(30.5728, restarted.get(0).getLatitude(), 0);
        assertSame(restarted.get(0), source.getLocation());
    }

    private static void locate(ShadowLocationManager lm, double latitude, double longitude) {
        Location gps = new Location(GPS_PROVIDER);
        gps.setLatitude(latitude);
        gps.setLongitude(longitude);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the client's minimum interval
        // The fix is stamped after the clock has been advanced, so it carries the current elapsed
        // time rather than an older one.
        gps.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        lm.simulateLocation(gps);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
