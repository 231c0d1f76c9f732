// Stands in for Huawei Mobile Services Map Kit's Marker (com.huawei.hms:maps), which the registry doesn't serve: a marker on a Huawei map.
package com.huawei.hms.maps.model;

public class Marker {
    private BitmapDescriptor icon;

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    private float anchorU;
    private float anchorV;

    public void setAnchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
    }
}
