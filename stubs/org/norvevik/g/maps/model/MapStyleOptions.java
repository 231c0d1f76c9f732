// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: a map style, wrapping the Google Maps MapStyleOptions.
package org.norvevik.g.maps.model;

import android.content.Context;

import org.norvevik.g.utils.XBox;
import org.norvevik.g.utils.XObject;

public class MapStyleOptions extends XObject {

    public MapStyleOptions(XBox box) {
        super(box);
    }

    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        return new MapStyleOptions(new XBox(com.google.android.gms.maps.model.MapStyleOptions.loadRawResourceStyle(context, resourceId), null));
    }
}
