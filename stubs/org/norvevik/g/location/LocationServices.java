// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: the entry to the location APIs, through the Google
// Play services LocationServices.
package org.norvevik.g.location;

import android.content.Context;

import org.norvevik.g.utils.XBox;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(new XBox(com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context), null));
    }
}
