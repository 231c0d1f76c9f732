/*
 * Holds a fully qualified class name from the drive.main package in a mutable static field.
 */
package com.alsaria.zap.drive.main;

public final class DriveMainClassName {
   public static String viewModelClassName = "com.alsaria.zap.drive.main.k";
}
