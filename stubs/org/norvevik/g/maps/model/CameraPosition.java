// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: where the map camera points, wrapping the Google Maps
// CameraPosition.
package org.norvevik.g.maps.model;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public class CameraPosition extends XObject {

    public CameraPosition(XBox box) {
        super(box);
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) {
        return new CameraPosition(new XBox(com.google.android.gms.maps.model.CameraPosition.fromLatLngZoom(
                (com.google.android.gms.maps.model.LatLng) target.getGInstance(), zoom), null));
    }

    private com.google.android.gms.maps.model.CameraPosition g() {
        return (com.google.android.gms.maps.model.CameraPosition) getGInstance();
    }

    public LatLng getTarget() {
        return new LatLng(new XBox(g().target, null));
    }

    public float getZoom() {
        return g().zoom;
    }
}
