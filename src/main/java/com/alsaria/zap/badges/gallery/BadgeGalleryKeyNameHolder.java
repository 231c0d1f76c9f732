/*
 * Carries the same class name string as the class name holder.
 */
package com.alsaria.zap.badges.gallery;

public final class BadgeGalleryKeyNameHolder {
  public static String className = "com.alsaria.zap.badges.gallery.h";
}
