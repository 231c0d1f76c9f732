/*
 * Same class name string as OrderDetailsJClassName, kept in its own class.
 */
package com.alsaria.zap.shopincar.orderdetails;

public final class OrderDetailsJClassNameAlt {
    public static String className = "com.alsaria.zap.shopincar.orderdetails.j";
}
