// Stands in for the XMS bridge (org.xms.g, generated per app by Huawei's HMS Convertor and published
// nowhere), under the package the code names it by: which mobile services the device has. The app runs
// here with Google Play services and without Huawei Mobile Services.
package org.norvevik.g.utils;

public final class GlobalEnvSetting {
    private GlobalEnvSetting() {
    }

    public static boolean isHms() {
        return false;
    }

    public static boolean isGms() {
        return true;
    }

    public static boolean areBothAvailable() {
        return isHms() && isGms();
    }
}
