/*
 * Adds Boolean.hashCode of the flag (1231 for true, 1237 for false) to a running hash, then
 * multiplies the sum.
 */
package com.ixrerex.commons.camera;

public abstract class CameraHashUtils {
    public static int combineHash(boolean flag, int hash, int multiplier) {
        return (Boolean.hashCode(flag) + hash) * multiplier;
    }
}
