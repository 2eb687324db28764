/*
 * Turns the Baidu location client into a replaying stream of fixes. The listener registered in the
 * constructor accepts only fixes whose type is in an accepted-status list. It saves each accepted
 * fix's coordinates to preference storage and pushes the fix into a replay relay that holds one
 * element. `dataObservable` starts the client on demand, and the listener stops the client when a
 * fix arrives and nobody is subscribed. A shared instance is provided through a lazy holder that
 * `setInstance` must install before `getInstance` is called.
 */
package com.example.appshell.topics.tool;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.appshell.data.prefs.LatLon;
import com.example.appshell.data.prefs.PreferenceStorage;
import com.example.appshell.module.searchstore.StoreListViewModel;
import com.jakewharton.rxrelay2.ReplayRelay;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;

public class LocationDataSource {
    /**
     * The field is volatile so that a holder installed on one thread is seen by others. It is null
     * until `setInstance` runs.
     */
    private static volatile Lazy<LocationDataSource> INSTANCE;
    private final PreferenceStorage mStorage;
    private ReplayRelay<BDLocation> mReplayRelay;
    private LocationClient mClient;

    public static void setInstance(Lazy<LocationDataSource> lazy) {
        INSTANCE = lazy;
    }

    public static LocationDataSource getInstance() {
        return INSTANCE.get();
    }

    public LocationDataSource(Context context, LocationClientOption option, PreferenceStorage storage) {
        mStorage = storage;
        // Because the relay keeps only the latest fix, a late subscriber receives the last
        // location straight away.
        mReplayRelay = ReplayRelay.createWithSize(1);
        LocationClient.setAgreePrivacy(true);
        try {
            mClient = new LocationClient(context, option);
            mClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // `binarySearch` is only valid if `MAP_STATUS_OK` is sorted in ascending
                    // order. Fixes whose type is not in it are dropped: they are neither stored
                    // nor emitted.
                    if (Arrays.binarySearch(StoreListViewModel.Companion.getMAP_STATUS_OK(), location.getLocType()) >= 0) {
                        mStorage.setLatlon(new LatLon(location.getLatitude(), location.getLongitude()));
                        mReplayRelay.accept(location);
                        // Stop locating once nobody is listening any more
                        if (!mReplayRelay.hasObservers()) {
                            mClient.stop();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Observable<BDLocation> dataObservable() {
        if (!mClient.isStarted()) {
            // A new relay is made only when the client is idle, so a restart does not replay a fix
            // from the previous run. While the client runs, all subscribers share the current
            // relay.
            mReplayRelay = ReplayRelay.createWithSize(1);
            mClient.start();
        }
        return mReplayRelay.observeOn(AndroidSchedulers.mainThread());
    }

    public BDLocation getLocation() {
        // This returns null until the first accepted fix since the relay was last replaced.
        return mReplayRelay.getValue();
    }
}
