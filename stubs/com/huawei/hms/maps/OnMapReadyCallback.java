// Stands in for Huawei Mobile Services Map Kit's OnMapReadyCallback (com.huawei.hms:maps), which the registry doesn't serve: called with the map
// once it is ready.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
