package resources.ids;

/**
 * Compile-time constants are copied into callers, so changing a value needs every user recompiled.
 */
public final class ResourceIdsPrimary {

    private ResourceIdsPrimary() {
    }

    public static final int resIdFirst = 2131101212;

    public static final int resIdSecond = 2131101214;

    public static final int resIdThird = 2131101235;
}
