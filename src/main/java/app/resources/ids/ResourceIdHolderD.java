/*
 * Re-exports two layout ids taken from R.layout as public constants.
 */
package app.resources.ids;

import com.alsaria.zap.R;

public final class ResourceIdHolderD {

  /**
   * The private constructor prevents instances, so only the static fields are used.
   */
  private ResourceIdHolderD() {}

  public static final int firstResourceId = R.layout.first_resource_id;
  public static final int secondResourceId = R.layout.second_resource_id;
}
