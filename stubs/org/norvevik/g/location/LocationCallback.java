// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: the receiver of location updates; its Google form
// passes each result on to onLocationResult.
package org.norvevik.g.location;

import org.norvevik.g.utils.XBox;

public abstract class LocationCallback {
    private final com.google.android.gms.location.LocationCallback gInstance =
            new com.google.android.gms.location.LocationCallback() {
                @Override
                public void onLocationResult(com.google.android.gms.location.LocationResult result) {
                    LocationCallback.this.onLocationResult(new LocationResult(new XBox(result, null)));
                }
            };

    public void onLocationResult(LocationResult result) {
    }

    public com.google.android.gms.location.LocationCallback getGInstance() {
        return gInstance;
    }
}
