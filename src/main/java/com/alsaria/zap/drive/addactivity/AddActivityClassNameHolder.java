/*
 * Keeps AddActivityViewModel's fully qualified name in a second non-final static field.
 */
package com.alsaria.zap.drive.addactivity;

public final class AddActivityClassNameHolder {
   public static String viewModelClassName = "com.alsaria.zap.drive.addactivity.AddActivityViewModel";
}
