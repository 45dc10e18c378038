/*
 * Asks Android's LocationManager for a device position, preferring the network provider and using
 * GPS only when network location is off. Building an instance with a Context runs getLocation at
 * once. getLocation checks runtime permission, reads which providers are enabled, registers this
 * object for updates on the chosen provider and returns that provider's last known fix.
 * onLocationChanged ends the registration at the first new fix. The value callers use is the one
 * getLocation read from the cache, which is null when the provider has none.
 */
package com.melvitro.muslimdaily.Utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;

/**
 * Implements LocationListener only so it can register for updates, which the first new fix ends;
 * callers get the fix that getLocation returns.
 */
public class GetUserLocation implements LocationListener {
    /**
     * Reset to 0 at the start of each getLocation call that passes the permission check.
     */
    public double longitude, latitude;

    /*The minimum distance to change Updates in meters*/
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 0;

    /*The minimum time between updates in milliseconds*/
    private static final long MIN_TIME_BW_UPDATES = 0;

    private LocationManager locationManager;
    /**
     * Set only by the Context constructor, and getLocation dereferences it, so an instance made
     * with the no-argument constructor needs it assigned before that call.
     */
    Context mContext;

    public Location[] locations = new Location[2];
    /**
     * Kept across calls: getLocation overwrites it only when a provider is enabled, so with both
     * disabled it returns whatever an earlier call stored, or null the first time.
     */
    public Location location;

    boolean locationServiceAvailable, isGPSEnabled, isNetworkEnabled;
    boolean isForceNetwork;

    private static GetUserLocation instance = null;
    private static final boolean forceNetwork = false;


    public GetUserLocation()
    {

    }


    public GetUserLocation(Context ctx)
    {
        mContext=ctx;
        getLocation();


        Log.d("lmsg","LocationService created");
    }


    public Location getLocation()
    {
        // Without any location permission on API 23+ no location is returned
        if (Build.VERSION.SDK_INT >= 23 &&
                ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(mContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return null;
        }


        try {
            longitude=0;
            latitude=0;

            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // Records whether either provider is on; the choice of provider below reads the two
            // flags directly rather than this one.
            if(!isGPSEnabled && !isNetworkEnabled)
            {
                locationServiceAvailable=false;
            }
            else
            {
                locationServiceAvailable=true;
            }

            // First get location from Network Provider
            if(isNetworkEnabled)
            {
                // Zero minimum time and zero distance ask the provider for every update it
                // produces, with this object as the listener, until the first one arrives.
                locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        MIN_TIME_BW_UPDATES,
                        MIN_DISTANCE_CHANGE_FOR_UPDATES, this
                );

                if(locationManager!=null)
                {
                    // getLastKnownLocation returns the provider's cached fix without waiting, so
                    // the update just requested has no bearing on this result.
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }

            }
            else {
                // GPS is consulted only when network location is off, even if both providers are
                // enabled.
                if (isGPSEnabled) {

                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES,
                            this
                    );

                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }
                }



            }


        }
        catch (Exception e)
        {
            // Any failure, such as a SecurityException from the provider calls, is logged, and the
            // method still returns the location field as it stands.
            Log.d("msg:", "Error creating location service: " + e.getMessage());
        }


        if(locationManager==null)
        {
            Log.d("msg:","location manager is null");
        }
        else
        {
            Log.d("msg","location manager is ok");
        }
        if(location==null)
        {
            Log.d("msg","location is null");
        }
        else
        {
            Log.d("msg","lati:"+location.getLatitude());
        }

        return  location;
    }


    public void updateCoordinates()
    {

    }


    @Override
    public void onLocationChanged(Location location) {
        // The delivered fix is not stored, because the parameter hides the field; this only
        // unregisters, so the registration ends at the first update.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

}
