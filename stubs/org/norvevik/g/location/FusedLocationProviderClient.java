// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: the device location client, wrapping the Google Play
// services FusedLocationProviderClient.
package org.norvevik.g.location;

import android.location.Location;
import android.os.Looper;

import org.norvevik.g.tasks.Task;
import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public class FusedLocationProviderClient extends XObject {

    public FusedLocationProviderClient(XBox box) {
        super(box);
    }

    private com.google.android.gms.location.FusedLocationProviderClient g() {
        return (com.google.android.gms.location.FusedLocationProviderClient) getGInstance();
    }

    @SuppressWarnings("MissingPermission")
    public Task<Location> getLastLocation() {
        return new Task<>(new XBox(g().getLastLocation(), null));
    }

    @SuppressWarnings("MissingPermission")
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        return new Task<>(new XBox(g().requestLocationUpdates(
                (com.google.android.gms.location.LocationRequest) request.getGInstance(), callback.getGInstance(), looper), null));
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return new Task<>(new XBox(g().removeLocationUpdates(callback.getGInstance()), null));
    }
}
