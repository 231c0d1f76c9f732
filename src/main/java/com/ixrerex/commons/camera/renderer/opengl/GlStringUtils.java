/*
 * Joins two strings; a null argument shows up as the text "null".
 */
package com.ixrerex.commons.camera.renderer.opengl;

public abstract class GlStringUtils {
    public static String concat(String first, String second) {
        return first + second;
    }
}
