// Stands in for Huawei Mobile Services' HmsInstanceId (com.huawei.hms:push), which the registry
// doesn't serve: it hands out the HMS push token. No HMS core runs here, so there is no token and
// getToken fails as it does on a device without HMS.
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("HMS Core is not available");
    }
}
