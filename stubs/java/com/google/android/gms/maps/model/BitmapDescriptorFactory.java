/*
 * Stand-in for the Google Maps SDK (play-services-maps), which needs Google Play services that no
 * machine here has: only the members that the app calls, on a plain view.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
