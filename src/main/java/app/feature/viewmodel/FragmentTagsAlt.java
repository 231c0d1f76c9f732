package app.feature.viewmodel;

/**
 * Class name of the bound view model, used as a lookup key.
 */
public final class FragmentTagsAlt {

    /**
     * Not final, so any code can reassign it. Keep it equal to FragmentTags.tag.
     */
    public static String tag = "tb.g";
}
