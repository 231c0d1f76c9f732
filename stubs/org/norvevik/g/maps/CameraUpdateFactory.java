// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: makes camera moves through the Google Maps
// CameraUpdateFactory.
package org.norvevik.g.maps;

import org.norvevik.g.maps.model.CameraPosition;
import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.utils.XBox;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(new XBox(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                (com.google.android.gms.maps.model.LatLng) latLng.getGInstance(), zoom), null));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(new XBox(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(
                (com.google.android.gms.maps.model.CameraPosition) position.getGInstance()), null));
    }
}
