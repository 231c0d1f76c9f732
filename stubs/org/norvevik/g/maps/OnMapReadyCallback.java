// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: the map-ready callback; its Google form hands the
// app an ExtensionMap around the Google map, its Huawei form one around the Huawei map.
package org.norvevik.g.maps;

import org.norvevik.g.utils.XBox;

public interface OnMapReadyCallback {

    void onMapReady(ExtensionMap map);

    default com.google.android.gms.maps.OnMapReadyCallback getGInstanceOnMapReadyCallback() {
        return googleMap -> onMapReady(new ExtensionMap(new XBox(googleMap, null)));
    }

    default com.huawei.hms.maps.OnMapReadyCallback getHInstanceOnMapReadyCallback() {
        return huaweiMap -> onMapReady(new ExtensionMap(new XBox(null, huaweiMap)));
    }

    default Object getZInstanceOnMapReadyCallback() {
        return null;
    }
}
