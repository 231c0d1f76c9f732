/*
 * Holds a fully qualified class name as a public, non-final static string.
 */
package com.alsaria.zap.badges.gallery;

public final class BadgeGalleryClassNameHolder {
  public static String className = "com.alsaria.zap.badges.gallery.h";
}
