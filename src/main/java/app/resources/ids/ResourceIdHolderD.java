package app.resources.ids;

/**
 * Holds two resource id constants; the class cannot be instantiated.
 */
public final class ResourceIdHolderD {

  private ResourceIdHolderD() {}

  /**
   * Both values are inlined into callers, so changing them requires recompiling every user.
   */
  public static final int firstResourceId = 2131558619;
  public static final int secondResourceId = 2131558620;
}
