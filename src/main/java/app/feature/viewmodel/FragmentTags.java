package app.feature.viewmodel;

/**
 * Class name of the bound view model, used as a lookup key.
 */
public final class FragmentTags {

    /**
     * Not final, so any code can reassign it. Keep it equal to FragmentTagsAlt.tag.
     */
    public static String tag = "tb.g";
}
