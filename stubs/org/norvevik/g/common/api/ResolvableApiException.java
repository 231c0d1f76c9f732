// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: a failed call that the user can resolve, carrying
// the resolution to launch, wrapping the Google Play services ResolvableApiException.
package org.norvevik.g.common.api;

import android.app.PendingIntent;

public class ResolvableApiException extends ApiException {

    public ResolvableApiException(com.google.android.gms.common.api.ResolvableApiException gInstance) {
        super(gInstance);
    }

    public PendingIntent getResolution() {
        return ((com.google.android.gms.common.api.ResolvableApiException) getGInstance()).getResolution();
    }
}
