// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: the map's controls and gestures, wrapping the Google
// Maps UiSettings.
package org.norvevik.g.maps;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

/**
 * Each getter and setter in this stub reaches only the Google UiSettings, whereas the generated
 * XMS class sends the call to the Huawei map's UiSettings when the app runs on Huawei Mobile
 * Services.
 */
public class UiSettings extends XObject {

    public UiSettings(XBox box) {
        super(box);
    }

    private com.google.android.gms.maps.UiSettings g() {
        return (com.google.android.gms.maps.UiSettings) getGInstance();
    }

    public boolean isCompassEnabled() {
        return g().isCompassEnabled();
    }

    public void setCompassEnabled(boolean enabled) {
        g().setCompassEnabled(enabled);
    }

    public boolean isMapToolbarEnabled() {
        return g().isMapToolbarEnabled();
    }

    public void setMapToolbarEnabled(boolean enabled) {
        g().setMapToolbarEnabled(enabled);
    }

    public boolean isMyLocationButtonEnabled() {
        return g().isMyLocationButtonEnabled();
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        g().setMyLocationButtonEnabled(enabled);
    }

    public boolean isRotateGesturesEnabled() {
        return g().isRotateGesturesEnabled();
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        g().setRotateGesturesEnabled(enabled);
    }

    public boolean isScrollGesturesEnabled() {
        return g().isScrollGesturesEnabled();
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        g().setScrollGesturesEnabled(enabled);
    }

    public boolean isTiltGesturesEnabled() {
        return g().isTiltGesturesEnabled();
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        g().setTiltGesturesEnabled(enabled);
    }

    public boolean isZoomControlsEnabled() {
        return g().isZoomControlsEnabled();
    }

    public void setZoomControlsEnabled(boolean enabled) {
        g().setZoomControlsEnabled(enabled);
    }

    public boolean isZoomGesturesEnabled() {
        return g().isZoomGesturesEnabled();
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        g().setZoomGesturesEnabled(enabled);
    }
}
