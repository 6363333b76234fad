/*
 * Stand-in for the Google Maps SDK (play-services-maps), which needs Google Play services that no
 * machine here has: only the members that the app calls, on a plain view.
 */
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
