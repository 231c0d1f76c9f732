// Stands in for Huawei AppGallery Connect Crash (com.huawei.agconnect:agconnect-crash), which the
// registry doesn't serve: it keeps the user id that crash reports are tagged with.
package com.huawei.agconnect.crash;

public class AGConnectCrash {
    private static final AGConnectCrash INSTANCE = new AGConnectCrash();

    private volatile String userId;

    public static AGConnectCrash getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
