/*
 * Location helper holding one static system listener. register reports the provider's last known
 * fix at once, then replaces any earlier listener with a new one that forwards fixes and status
 * changes to the caller. unregister removes that listener, and getAddress reverse-geocodes a point
 * with one lazily created Geocoder. Only one registration is live at a time, since each register
 * call removes the previous one.
 */
package com.syretra.yuanqijob.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.List;
import java.util.Locale;

/**
 * 定位工具
 */
public class LocationUtils {

    public interface OnLocationChangeListener {
        void getLastKnownLocation(Location location);

        void onLocationChanged(Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }

    /**
     * The one registered system listener; null after unregister or before any register.
     */
    private static LocationListener mListener;
    /**
     * Created on the first getAddress call and reused afterwards.
     */
    private static Geocoder mGeocoder;

    @SuppressWarnings("MissingPermission")
    public static boolean register(Context context, long minTime, long minDistance, OnLocationChangeListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // GPS when it is enabled, otherwise the network provider.
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            // The cached fix reaches getLastKnownLocation synchronously, before updates are
            // requested, and only if one exists.
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                listener.getLastKnownLocation(last);
            }
            // Removing the old listener first keeps at most one registration alive.
            unregister(context);
            mListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                    listener.onStatusChanged(p, status, extras);
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                @Override
                public void onProviderDisabled(String p) {
                }
            };
            // minTime is in milliseconds and minDistance in metres, widened to float by this call.
            manager.requestLocationUpdates(provider, minTime, minDistance, mListener);
            return true;
        } catch (SecurityException | IllegalArgumentException e) {
            // A missing location permission (SecurityException) or an unusable provider
            // (IllegalArgumentException) makes register return false instead of throwing.
            return false;
        }
    }

    public static void unregister(Context context) {
        if (mListener != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(mListener);
            mListener = null;
        }
    }

    public static Address getAddress(Context context, double latitude, double longitude) {
        try {
            if (mGeocoder == null) {
                // The application context keeps the cached Geocoder from holding on to an
                // activity.
                mGeocoder = new Geocoder(context.getApplicationContext(), Locale.getDefault());
            }
            // Asks for at most one result; no match, a null list or any exception such as an I/O
            // failure returns null.
            List<Address> list = mGeocoder.getFromLocation(latitude, longitude, 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (Exception e) {
            return null;
        }
    }
}
