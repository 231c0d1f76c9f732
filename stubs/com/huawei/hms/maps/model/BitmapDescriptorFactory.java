// Stands in for Huawei Mobile Services Map Kit's BitmapDescriptorFactory (com.huawei.hms:maps), which the registry doesn't serve: makes marker
// images from a bitmap or a drawable resource.
package com.huawei.hms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, 0);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(null, resourceId);
    }
}
