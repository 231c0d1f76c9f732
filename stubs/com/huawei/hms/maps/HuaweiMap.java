// Stands in for Huawei Mobile Services Map Kit's HuaweiMap (com.huawei.hms:maps), which the registry doesn't serve. Without HMS Core no Huawei map
// is ever created here; it keeps the listeners it is given.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;

public class HuaweiMap {
    private OnCameraIdleListener onCameraIdleListener;

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }
}
