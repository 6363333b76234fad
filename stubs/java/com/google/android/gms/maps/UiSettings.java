/*
 * Stand-in for the Google Maps SDK (play-services-maps), which needs Google Play services that no
 * machine here has: only the members that the app calls, on a plain view.
 */
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean mapToolbarEnabled = true;
    private boolean compassEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) {
        mapToolbarEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
