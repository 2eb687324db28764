package com.baidu.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Stand-in for Baidu location SDK's LocationClient (not served): hands on to the platform
 * LocationManager (GPS and network providers) and delivers Baidu's type codes: 61 GPS fix,
 * 161 network fix, 62 when no provider can locate.
 */
public class LocationClient {
    private static boolean sAgreePrivacy;
    private final LocationManager mManager;
    private BDAbstractLocationListener mListener;
    private boolean mStarted;
    private final LocationListener mUpdates = l -> mListener.onReceiveLocation(new BDLocation(
            LocationManager.GPS_PROVIDER.equals(l.getProvider()) ? 61 : 161, l.getLatitude(), l.getLongitude()));

    public static void setAgreePrivacy(boolean agree) {
        sAgreePrivacy = agree;
    }

    public LocationClient(Context context, LocationClientOption option) throws Exception {
        if (!sAgreePrivacy) {
            throw new IllegalStateException("privacy not agreed");
        }
        mManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        mListener = listener;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void start() {
        mStarted = true;
        boolean canLocate = false;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                mManager.requestLocationUpdates(provider, 1000, 0, mUpdates, Looper.getMainLooper());
                canLocate |= mManager.isProviderEnabled(provider);
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: this one cannot locate
            }
        }
        if (!canLocate) {
            mListener.onReceiveLocation(new BDLocation(62, Double.MIN_VALUE, Double.MIN_VALUE));
        }
    }

    public void stop() {
        mStarted = false;
        mManager.removeUpdates(mUpdates);
    }
}
