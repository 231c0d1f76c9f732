// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: the options of a new marker, wrapping the Google Maps
// MarkerOptions.
package org.norvevik.g.maps.model;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public class MarkerOptions extends XObject {

    public MarkerOptions() {
        super(new XBox(new com.google.android.gms.maps.model.MarkerOptions(), null));
    }

    private com.google.android.gms.maps.model.MarkerOptions g() {
        return (com.google.android.gms.maps.model.MarkerOptions) getGInstance();
    }

    public MarkerOptions position(LatLng position) {
        g().position((com.google.android.gms.maps.model.LatLng) position.getGInstance());
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        g().icon(icon == null ? null : (com.google.android.gms.maps.model.BitmapDescriptor) icon.getGInstance());
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        g().anchor(u, v);
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        g().snippet(snippet);
        return this;
    }
}
