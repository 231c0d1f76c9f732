/*
 * Builds the NavDirections for the two actions that leave the store listing screen. One goes to
 * the all-stores screen and carries subCategory. The other goes to the catalogue screen and
 * carries no arguments. The private constructor means callers reach these only through the
 * companion factories.
 */
package com.alsaria.zap.cafemesra.storelisting

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R

public class CafeMesraStoreListingFragmentDirections private constructor() {
  /**
   * Kept private, so callers see it only as a NavDirections.
   */
  private data class ActionCafeMesraStoreListingFragmentToCafeMesraAllStoreListingFragment(
    public val subCategory: String? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_cafeMesraStoreListingFragment_to_cafeMesraAllStoreListingFragment

    /**
     * A new Bundle is built on each read, and it always contains the "subCategory" key, even when
     * the value is null.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("subCategory", this.subCategory)
        return result
      }
  }

  public companion object {
    public fun actionCafeMesraStoreListingFragmentToCafeMesraAllStoreListingFragment(
      subCategory: String? = null
    ): NavDirections =
        ActionCafeMesraStoreListingFragmentToCafeMesraAllStoreListingFragment(subCategory)

    public
        /**
         * Passes only the action id, with an empty argument set.
         */
        fun actionCafeMesraStoreListingFragmentToCafeMesraCatalogueFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cafeMesraStoreListingFragment_to_cafeMesraCatalogueFragment)
  }
}
