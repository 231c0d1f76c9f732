// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: a marker on the map, wrapping the Google Maps Marker.
package org.norvevik.g.maps.model;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public class Marker extends XObject {

    public Marker(XBox box) {
        super(box);
    }

    private com.google.android.gms.maps.model.Marker g() {
        return (com.google.android.gms.maps.model.Marker) getGInstance();
    }

    public void remove() {
        g().remove();
    }

    public void setIcon(BitmapDescriptor icon) {
        g().setIcon(icon == null ? null : (com.google.android.gms.maps.model.BitmapDescriptor) icon.getGInstance());
    }

    public void setAnchor(float u, float v) {
        g().setAnchor(u, v);
    }

    public LatLng getPosition() {
        return new LatLng(new XBox(g().getPosition(), null));
    }

    public String getId() {
        return g().getId();
    }

    public Object getTag() {
        return g().getTag();
    }

    public void setTag(Object tag) {
        g().setTag(tag);
    }
}
