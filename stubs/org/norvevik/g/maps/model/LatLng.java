// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: a map position, wrapping the Google Maps LatLng.
package org.norvevik.g.maps.model;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public class LatLng extends XObject {

    public LatLng(XBox box) {
        super(box);
    }

    public LatLng(double latitude, double longitude) {
        super(new XBox(new com.google.android.gms.maps.model.LatLng(latitude, longitude), null));
    }

    private com.google.android.gms.maps.model.LatLng g() {
        return (com.google.android.gms.maps.model.LatLng) getGInstance();
    }

    public double getLatitude() {
        return g().latitude;
    }

    public double getLongitude() {
        return g().longitude;
    }
}
