// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: makes marker images through the Google Maps
// BitmapDescriptorFactory.
package org.norvevik.g.maps.model;

import android.graphics.Bitmap;

import org.norvevik.g.utils.XBox;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(new XBox(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap), null));
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(new XBox(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(resourceId), null));
    }
}
