package resources.ids;

/**
 * Field names repeat those in ResourceIdsPrimary with different values, so always qualify them
 * with the class name.
 */
public final class ResourceIdsAux {

    private ResourceIdsAux() {
    }

    public static final int resIdFirst = 2131427423;

    public static final int resIdSecond = 2131427424;

    public static final int resIdThird = 2131427426;

    public static final int resIdFourth = 2131427427;
}
