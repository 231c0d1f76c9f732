/*
 * Holds a fully qualified orderdetails-package class name in a static, non-final string.
 */
package com.alsaria.zap.shopincar.orderdetails;

public final class OrderDetailsJClassName {
    public static String className = "com.alsaria.zap.shopincar.orderdetails.j";
}
