/*
 * Builds the navigation action from the item-variation bottom sheet to the
 * store-item-with-variation sheet. The companion factory wraps the item, a source string and an
 * edit flag in a NavDirections. CafeMesraStoreItemWithVariationBottomSheetFragmentArgs.fromBundle
 * later reads that bundle back under the same keys.
 */
package com.alsaria.zap.cafemesra.catalogue

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import java.io.Serializable
import my.setel.client.model.stores.StoreItem

public class CafeMesraItemisedOrderVariationBottomSheetFragmentDirections private constructor() {
  private data class ActionCafeMesraItemisedOrderVariationBottomSheetFragmentToCafeMesraStoreItemWithVariationBottomSheetFragment(
    public val storeItem: StoreItem,
    public val source: String,
    public val isEdit: Boolean = false,
  ) : NavDirections {
    override public val actionId: Int =
        R.id.action___CafeMesraItemisedOrderVariationBottomSheetFragment_to_CafeMesraStoreItemWithVariationBottomSheetFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Prefers Parcelable when StoreItem implements both interfaces. The branch is picked from
        // the class at run time, not from the instance.
        if (Parcelable::class.java.isAssignableFrom(StoreItem::class.java)) {
          result.putParcelable("storeItem", this.storeItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreItem::class.java)) {
          result.putSerializable("storeItem", this.storeItem as Serializable)
        } else {
          throw UnsupportedOperationException(StoreItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // isEdit is written even when false, so the receiving side reads the stored value rather
        // than falling back to its default.
        result.putBoolean("isEdit", this.isEdit)
        result.putString("source", this.source)
        return result
      }
  }

  public companion object {
    /**
     * Returns the NavDirections interface, so the private data class stays hidden. isEdit defaults
     * to false, matching the receiving arguments' default.
     */
    public fun actionCafeMesraItemisedOrderVariationBottomSheetFragmentToCafeMesraStoreItemWithVariationBottomSheetFragment(
      storeItem: StoreItem,
      source: String,
      isEdit: Boolean = false,
    ): NavDirections = ActionCafeMesraItemisedOrderVariationBottomSheetFragmentToCafeMesraStoreItemWithVariationBottomSheetFragment(storeItem, source,
        isEdit)
  }
}
