/*
 * Stand-in for Fabric, which is not served: Fabric.with as the app calls it, keeping its kits.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private final Object[] kits;

    private Fabric(Object[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Object... kits) {
        return new Fabric(kits);
    }
}
