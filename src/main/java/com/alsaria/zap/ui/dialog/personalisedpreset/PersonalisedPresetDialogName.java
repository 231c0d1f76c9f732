/*
 * Holds the view model's fully qualified class name in a non-final static string.
 */
package com.alsaria.zap.ui.dialog.personalisedpreset;

public final class PersonalisedPresetDialogName {
    public static String className = "com.alsaria.zap.ui.dialog.personalisedpreset.PersonalisedPresetViewModel";
}
