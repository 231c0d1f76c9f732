/*
 * Stores the same drive.main class name as DriveMainClassName, also non-final.
 */
package com.alsaria.zap.drive.main;

public final class DriveMainClassNameHolder {
   public static String viewModelClassName = "com.alsaria.zap.drive.main.k";
}
