package com.garmin.health;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class SingleShotLocator {

    private static final String TAG = "SingleShotLocationMgr";

    private static final int FLAG_NONE = 0;
    private static final int FLAG_DEFAULT = FLAG_NONE;

    public static final long TIMEOUT_MS = 45000;
    public static final long STALENESS_MS = 15000;
    public static final long LONG_TIMEOUT_MS = 10 * 60 * 1000; // 10 minutes

    private static final long MAX_TIMEOUT_MS = 3 * 60 * 1000; // 3 minutes

    public static ObservableTask<Location> requestSingleShotLocation(final Context context,
                                                                     final long timeout,
                                                                     final long acceptableStaleness,
                                                                     final boolean useGps,
                                                                     final boolean useNetwork,
                                                                     final boolean alwaysReturn)
            throws SecurityException
    {
        Log.d(TAG, "Obtain single shot location (" + context.getPackageName() + ")"
                + " Timeout=" + timeout
                + " Staleness=" + acceptableStaleness
                + " GPS=" + (useGps ? "true" : "false")
                + " LAS=" + (useNetwork ? "true" : "false")
                + " AlwaysReturn=" + (alwaysReturn ? "true" : "false"));

        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        final long pollTimeoutMs = Math.max(0, Math.min(timeout, MAX_TIMEOUT_MS));

        Callable<Location> callable = new Callable<Location>() {

            @Override
            public Location call() throws SecurityException {

                Location bestLocation = getBestLastKnownLocation(context, acceptableStaleness, useNetwork);
                if (bestLocation == null && timeout != 0) {
                    //updates are delivered on the main looper
                    BlockingQueue<Location> queue = new ArrayBlockingQueue<>(10);
                    SingleShotListener gpsListener = null;
                    if (useGps) {
                        gpsListener = new SingleShotListener(queue);
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener, Looper.getMainLooper());
                    }

                    SingleShotListener networkListener = null;
                    if (useNetwork) {
                        networkListener = new SingleShotListener(queue);
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, networkListener, Looper.getMainLooper());
                    }

                    try {
                        bestLocation = queue.poll(pollTimeoutMs, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        Log.i(TAG, "Acquiring location fix was interrupted!");
                        Thread.currentThread().interrupt();
                    } finally {
                        if (gpsListener != null) {
                            locationManager.removeUpdates(gpsListener);
                        }
                        if (networkListener != null) {
                            locationManager.removeUpdates(networkListener);
                        }
                    }
                }

                if (bestLocation == null && alwaysReturn) {
                    bestLocation = getBestLastKnownLocation(context, useNetwork);
                }

                if (bestLocation == null) {
                    return null;
                } else if (!bestLocation.getProvider().equals(LocationManager.GPS_PROVIDER)) {
                    Location lastKnownGpsLocation = getBestLastKnownLocation(context, false);
                    return mergeWithGpsLocation(bestLocation, lastKnownGpsLocation);
                } else {
                    return bestLocation;
                }
            }

        };

        return new ObservableTask<>(callable, null);
    }

    public static ObservableTask<Location> requestSingleShotLocation(Context context)
    {
        return requestSingleShotLocation(context, TIMEOUT_MS, STALENESS_MS, true, true, true);
    }

    public static ObservableTask<Location> requestSingleShotLocation(Context context, long timeout, long acceptableStaleness)
    {
        return requestSingleShotLocation(context, timeout, acceptableStaleness, true, true, true);
    }

    /**
     * Checks all known (<document url="http://developer.android.com/reference/android/location/LocationProvider.html#getLastKnownLocation(java.lang.String)">LocationProviders</document>) and returns the best
     * last location that can be retrieved. It will not try to acquire a new location by starting the location provider.
     *
     * @return the best last {@link Location} that is available or {@code null} if no last location is known at all.
     * @throws SecurityException if you neither requested {@link Manifest.permission#ACCESS_FINE_LOCATION} nor {@link Manifest.permission#ACCESS_COARSE_LOCATION}
     */
    public static Location getBestLastKnownLocation(final Context context, final boolean useNetwork) throws SecurityException{
        return getBestLastKnownLocation(context, -1, useNetwork);
    }

    /**
     * Checks all known (<document url="http://developer.android.com/reference/android/location/LocationProvider.html#getLastKnownLocation(java.lang.String)">LocationProviders</document>) and returns the best
     * last location that can be retrieved. It will not try to acquire a new location by starting the location provider.
     *
     * @return the best last {@link Location} that is available or {@code null} if no last location is known at all.
     * @throws SecurityException if you neither requested {@link Manifest.permission#ACCESS_FINE_LOCATION} nor {@link Manifest.permission#ACCESS_COARSE_LOCATION}
     */
    private static Location getBestLastKnownLocation(final Context context, final long acceptableStaleness, final boolean useNetwork) throws SecurityException
    {
        ArrayList<Location> lastLocations = getLastKnownLocations(context, acceptableStaleness, useNetwork);

        Location bestLocation = null;
        Location lastGpsLocation = null;

        for (Location location : lastLocations)
        {
            if (LocationManager.GPS_PROVIDER.equals(location.getProvider()))
            {
                lastGpsLocation = location;
            }

            // Prefer the lower accuracy/age score; otherwise prefer a location with accuracy,
            // and among locations without accuracy the newer one.
            if(bestLocation == null ||
                    bestLocation.hasAccuracy() && location.hasAccuracy()
                            &&  getLocationScore(location) < getLocationScore(bestLocation) ||
                    !bestLocation.hasAccuracy() && location.hasAccuracy() ||
                    !bestLocation.hasAccuracy() && !location.hasAccuracy()
                            && location.getTime() > bestLocation.getTime())
            {
                bestLocation = location;
            }
        }

        if (null != lastGpsLocation && !LocationManager.GPS_PROVIDER.equals(bestLocation.getProvider()))
        {
            return mergeWithGpsLocation(bestLocation, lastGpsLocation);
        }

        return bestLocation;
    }

    private static ArrayList<Location> getLastKnownLocations(final Context context, final long acceptableStaleness, final boolean useNetwork) throws SecurityException
    {
        ArrayList<Location> result = new ArrayList<>(3);
        long cutoff = 0;
        if(acceptableStaleness >= 0) {
            cutoff = System.currentTimeMillis() - acceptableStaleness;
        }

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (null != lm.getProvider(LocationManager.GPS_PROVIDER)) {
            Location gpsLocation = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (null != gpsLocation && gpsLocation.getTime() >= cutoff) {
                result.add(gpsLocation);
            }
        }

        if (useNetwork) {
            if (null != lm.getProvider(LocationManager.NETWORK_PROVIDER)) {
                Location lasNetworkLocation = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (null != lasNetworkLocation && lasNetworkLocation.getTime() >= cutoff) {
                    result.add(lasNetworkLocation);
                }
            }
        }

        return result;
    }

    private static Location mergeWithGpsLocation(Location location, final Location gpsLocation)
    {
        if (null != gpsLocation && null != location && location.hasAccuracy())
        {
            if (location.distanceTo(gpsLocation) < location.getAccuracy() && getLocationScore(gpsLocation) < location.distanceTo(gpsLocation))
            {
                gpsLocation.setTime(location.getTime());
                return gpsLocation;
            }
        }
        else if (null != location)
        {
            return location;
        } else {
            return gpsLocation;
        }

        return location;
    }

    private static float getLocationScore(final Location location)
    {
        return location.getAccuracy() + (System.currentTimeMillis() - location.getTime()) / 360;
    }

    private static class SingleShotListener implements LocationListener {

        private BlockingQueue<Location> queue;

        public SingleShotListener(BlockingQueue<Location> queue) {
            this.queue = queue;
        }

        @Override
        public void onLocationChanged(Location location) {
            Log.d(TAG, "A single shot location received:\n" + location.toString());
            try {
                if (queue.size() == 0) queue.put(location);
            } catch (InterruptedException e) {
                Log.i(TAG, "Put location into queue was interrupted!");
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.d(TAG, "LocationProvider (" + provider + ") status changed to " + status);
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.d(TAG, "LocationProvider (" + provider + ") is enabled.");
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.d(TAG, "LocationProvider (" + provider + ") is disabled.");
        }
    }
}
