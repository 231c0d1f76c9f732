/*
 * Holds a single int resource id as a public constant.
 */
package app.resources.ids;

public final class ResourceIdHolderA {

  /**
   * The private constructor keeps this constant holder from being instantiated.
   */
  private ResourceIdHolderA() {}

  public static final int resourceId = 2130772002;
}
