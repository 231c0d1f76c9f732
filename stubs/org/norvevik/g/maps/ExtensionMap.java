// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: the map itself, wrapping the Google Maps GoogleMap.
package org.norvevik.g.maps;

import org.norvevik.g.maps.model.CameraPosition;
import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.maps.model.MapStyleOptions;
import org.norvevik.g.maps.model.Marker;
import org.norvevik.g.maps.model.MarkerOptions;
import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

/**
 * Every call in this stub goes to the Google map alone, whereas the generated XMS class checks at
 * run time whether the app runs on Huawei Mobile Services and then calls the Huawei map instead.
 */
public class ExtensionMap extends XObject {

    public ExtensionMap(XBox box) {
        super(box);
    }

    private com.google.android.gms.maps.GoogleMap g() {
        return (com.google.android.gms.maps.GoogleMap) getGInstance();
    }

    public static int getMAP_TYPE_NORMAL() {
        return com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL;
    }

    public int getMapType() {
        return g().getMapType();
    }

    public void setMapType(int type) {
        g().setMapType(type);
    }

    public void moveCamera(CameraUpdate update) {
        g().moveCamera((com.google.android.gms.maps.CameraUpdate) update.getGInstance());
    }

    public void animateCamera(CameraUpdate update) {
        g().animateCamera((com.google.android.gms.maps.CameraUpdate) update.getGInstance());
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        g().animateCamera((com.google.android.gms.maps.CameraUpdate) update.getGInstance(), durationMs,
                callback == null ? null : new com.google.android.gms.maps.GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        callback.onFinish();
                    }

                    @Override
                    public void onCancel() {
                        callback.onCancel();
                    }
                });
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public Marker addMarker(MarkerOptions options) {
        com.google.android.gms.maps.model.Marker marker =
                g().addMarker((com.google.android.gms.maps.model.MarkerOptions) options.getGInstance());
        return marker == null ? null : new Marker(new XBox(marker, null));
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(new XBox(g().getCameraPosition(), null));
    }

    public UiSettings getUiSettings() {
        return new UiSettings(new XBox(g().getUiSettings(), null));
    }

    public void setPadding(int left, int top, int right, int bottom) {
        g().setPadding(left, top, right, bottom);
    }

    public boolean setMapStyle(MapStyleOptions style) {
        return g().setMapStyle(style == null ? null : (com.google.android.gms.maps.model.MapStyleOptions) style.getGInstance());
    }

    public void setMinZoomPreference(float zoom) {
        g().setMinZoomPreference(zoom);
    }

    public void setMaxZoomPreference(float zoom) {
        g().setMaxZoomPreference(zoom);
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        g().setOnCameraMoveStartedListener(listener == null ? null : listener.getGInstanceOnCameraMoveStartedListener());
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        g().setOnCameraIdleListener(listener == null ? null : listener.getGInstanceOnCameraIdleListener());
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        g().setOnMarkerClickListener(listener == null ? null : listener.getGInstanceOnMarkerClickListener());
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        g().setOnMapClickListener(listener == null ? null : listener.getGInstanceOnMapClickListener());
    }

    public interface OnCameraMoveStartedListener {
        static int getREASON_GESTURE() {
            return com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE;
        }

        void onCameraMoveStarted(int reason);

        default com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener getGInstanceOnCameraMoveStartedListener() {
            return this::onCameraMoveStarted;
        }

        default com.huawei.hms.maps.HuaweiMap.OnCameraMoveStartedListener getHInstanceOnCameraMoveStartedListener() {
            return this::onCameraMoveStarted;
        }

        default Object getZInstanceOnCameraMoveStartedListener() {
            return null;
        }
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();

        default com.google.android.gms.maps.GoogleMap.OnCameraIdleListener getGInstanceOnCameraIdleListener() {
            return this::onCameraIdle;
        }

        default com.huawei.hms.maps.HuaweiMap.OnCameraIdleListener getHInstanceOnCameraIdleListener() {
            return this::onCameraIdle;
        }

        default Object getZInstanceOnCameraIdleListener() {
            return null;
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);

        default com.google.android.gms.maps.GoogleMap.OnMarkerClickListener getGInstanceOnMarkerClickListener() {
            return marker -> onMarkerClick(new Marker(new XBox(marker, null)));
        }

        default com.huawei.hms.maps.HuaweiMap.OnMarkerClickListener getHInstanceOnMarkerClickListener() {
            return marker -> onMarkerClick(new Marker(new XBox(null, marker)));
        }

        default Object getZInstanceOnMarkerClickListener() {
            return null;
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        default com.google.android.gms.maps.GoogleMap.OnMapClickListener getGInstanceOnMapClickListener() {
            return latLng -> onMapClick(new LatLng(new XBox(latLng, null)));
        }

        default com.huawei.hms.maps.HuaweiMap.OnMapClickListener getHInstanceOnMapClickListener() {
            return latLng -> onMapClick(new LatLng(new XBox(null, latLng)));
        }

        default Object getZInstanceOnMapClickListener() {
            return null;
        }
    }
}
