/*
 * Supplies the two outgoing navigation actions of the route screen, each pairing a resource action
 * id with a Bundle built from its arguments. The class cannot be instantiated; callers use the
 * companion factories, which expose the private action types only as NavDirections. The
 * store-select action requires a trigger, and the catalogue action carries a catalogueId whose
 * default matches the one in the catalogue screen's argument class.
 */
package com.alsaria.zap.shopincar.catalogue

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import java.io.Serializable
import my.setel.client.model.stores.StoreTriggerEventEnum

public class ShopInCarRouteFragmentDirections private constructor() {
  private data class ActionShopInCarRouteFragmentToShopInCarStoreSelectFragment(
    public val trigger: StoreTriggerEventEnum
  ) : NavDirections {
    public override val actionId: Int = R.id.action_shopInCarRouteFragment_to_shopInCarStoreSelectFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StoreTriggerEventEnum::class.java)) {
          result.putParcelable("trigger", this.trigger as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreTriggerEventEnum::class.java)) {
          result.putSerializable("trigger", this.trigger as Serializable)
        } else {
          throw UnsupportedOperationException(StoreTriggerEventEnum::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionShopInCarRouteFragmentToShopInCarStoreCatalogueFragment(
    public val catalogueId: String = "\"\""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_shopInCarRouteFragment_to_shopInCarStoreCatalogueFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // catalogueId is always written, even when it equals the default, so the receiving
        // fromBundle finds the key present.
        result.putString("catalogueId", this.catalogueId)
        return result
      }
  }

  public companion object {
    public fun actionShopInCarRouteFragmentToShopInCarStoreSelectFragment(trigger: StoreTriggerEventEnum):
        NavDirections = ActionShopInCarRouteFragmentToShopInCarStoreSelectFragment(trigger)

    public fun
        actionShopInCarRouteFragmentToShopInCarStoreCatalogueFragment(catalogueId: String = "\"\""):
        NavDirections = ActionShopInCarRouteFragmentToShopInCarStoreCatalogueFragment(catalogueId)
  }
}
