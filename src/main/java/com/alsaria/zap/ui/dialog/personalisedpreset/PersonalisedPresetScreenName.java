/*
 * Exposes the same view model class name as a mutable static string.
 */
package com.alsaria.zap.ui.dialog.personalisedpreset;

public final class PersonalisedPresetScreenName {
    public static String className = "com.alsaria.zap.ui.dialog.personalisedpreset.PersonalisedPresetViewModel";
}
