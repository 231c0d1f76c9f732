/*
 * Holds a single static, non-final string tag that any code may reassign.
 */
package app.di4;

public final class TagsSecondary {
   public static String secondaryTag = "ja.d";
}
