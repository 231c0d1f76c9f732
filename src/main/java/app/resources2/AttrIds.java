/*
 * Holds a three-element attribute ID array and named indexes 0, 1 and 2 into it. The class cannot
 * be instantiated.
 */
package app.resources2;

public final class AttrIds {
    public static final int[] ATTR_IDS = {2130969373, 2130969374, 2130969375};
    public static final int INDEX_ONE = 1;
    public static final int INDEX_TWO = 2;
    public static final int INDEX_ZERO = 0;

    private AttrIds() {
    }
}
