// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: initialises the maps SDK through the Google Maps
// MapsInitializer; 0 is success.
package org.norvevik.g.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        return com.google.android.gms.maps.MapsInitializer.initialize(context);
    }
}
