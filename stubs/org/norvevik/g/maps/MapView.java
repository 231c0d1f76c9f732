// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: a map view, holding the Google Maps MapView.
package org.norvevik.g.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.norvevik.g.utils.XGettable;

public class MapView extends FrameLayout implements XGettable {
    private final com.google.android.gms.maps.MapView gInstance;

    public MapView(Context context) {
        super(context);
        gInstance = new com.google.android.gms.maps.MapView(context);
        addView(gInstance);
    }

    @Override
    public Object getGInstance() {
        return gInstance;
    }

    @Override
    public Object getHInstance() {
        return null;
    }

    public void onCreate(Bundle savedInstanceState) {
        gInstance.onCreate(savedInstanceState);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        gInstance.getMapAsync(callback.getGInstanceOnMapReadyCallback());
    }
}
