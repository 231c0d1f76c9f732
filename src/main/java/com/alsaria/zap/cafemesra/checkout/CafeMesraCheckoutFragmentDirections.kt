/*
 * Builds the navigation actions that leave the Cafe Mesra checkout screen. Each action is a
 * NavDirections that pairs a destination action id with its argument Bundle. Callers reach them
 * only through the companion's factory functions. Three actions carry a store item, plus either a
 * source string and an edit flag or an array of variations, and two actions carry no arguments.
 * The Bundle is built afresh each time arguments is read.
 */
package com.alsaria.zap.cafemesra.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import java.io.Serializable
import my.setel.client.model.stores.StoreItem

/**
 * The private constructor means this class is never instantiated; it only groups the companion
 * factories.
 */
class CafeMesraCheckoutFragmentDirections private constructor() {
  /**
   * Opens the itemised-order variation sheet with the item and its variationsInCart array. As a
   * data class, its equality compares the array by reference, so two instances holding equal but
   * distinct arrays are not equal.
   */
  private data class ActionCafeMesraCheckoutFragmentToCafeMesraItemisedOrderVariationBottomSheetFragment(
    val storeItem: StoreItem,
    val variationsInCart: Array<StoreItem>
  ) : NavDirections {
    override val actionId: Int = R.id.action_toCafeMesraItemisedOrderVariationBottomSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks the Bundle method by checking at runtime which interface StoreItem implements,
        // trying Parcelable first. If it implements neither, reading arguments throws and
        // navigation does not happen.
        if (Parcelable::class.java.isAssignableFrom(StoreItem::class.java)) {
          result.putParcelable("storeItem", this.storeItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreItem::class.java)) {
          result.putSerializable("storeItem", this.storeItem as Serializable)
        } else {
          throw UnsupportedOperationException(StoreItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The array is stored as a Parcelable array, so its elements must be Parcelable for the
        // Bundle to hold them.
        result.putParcelableArray("variationsInCart", this.variationsInCart)
        return result
      }
  }

  /**
   * Handles the item the same way as the itemised action, but sends a source string and an isEdit
   * flag instead of an array.
   */
  private data class ActionCafeMesraCheckoutFragmentToCafeMesraStoreItemWithVariationBottomSheetFragment(
    val storeItem: StoreItem,
    val source: String,
    val isEdit: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_toCafeMesraStoreItemWithVariationBottomSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StoreItem::class.java)) {
          result.putParcelable("storeItem", this.storeItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreItem::class.java)) {
          result.putSerializable("storeItem", this.storeItem as Serializable)
        } else {
          throw UnsupportedOperationException(StoreItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys written here are the names the destination reads these arguments by.
        result.putBoolean("isEdit", this.isEdit)
        result.putString("source", this.source)
        return result
      }
  }

  /**
   * Same three arguments and the same Bundle layout as the with-variation action; only the action
   * id differs.
   */
  private data class ActionCafeMesraCheckoutFragmentToCafeMesraStoreItemWithoutVariationBottomSheetFragment(
    val storeItem: StoreItem,
    val source: String,
    val isEdit: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_toCafeMesraStoreItemWithoutVariationBottomSheet

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StoreItem::class.java)) {
          result.putParcelable("storeItem", this.storeItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreItem::class.java)) {
          result.putSerializable("storeItem", this.storeItem as Serializable)
        } else {
          throw UnsupportedOperationException(StoreItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isEdit", this.isEdit)
        result.putString("source", this.source)
        return result
      }
  }

  /**
   * The factories return the private classes typed as NavDirections, so callers can hand them to a
   * NavController without seeing the concrete types. For example, calling a store-item factory
   * with only storeItem and source produces a Bundle whose isEdit is false.
   */
  companion object {
    fun actionCafeMesraCheckoutFragmentToCafeMesraStoreItemWithVariationBottomSheetFragment(
      storeItem: StoreItem,
      source: String,
      isEdit: Boolean = false
    ): NavDirections = ActionCafeMesraCheckoutFragmentToCafeMesraStoreItemWithVariationBottomSheetFragment(storeItem, source, isEdit)


    fun actionCafeMesraCheckoutFragmentToCafeMesraStoreItemWithoutVariationBottomSheetFragment(
      storeItem: StoreItem,
      source: String,
      isEdit: Boolean = false
    ): NavDirections = ActionCafeMesraCheckoutFragmentToCafeMesraStoreItemWithoutVariationBottomSheetFragment(storeItem, source,
        isEdit)

    fun actionCafeMesraCheckoutFragmentToCafeMesraItemisedOrderVariationBottomSheetFragment(
      storeItem: StoreItem,
      variationsInCart: Array<StoreItem>
    ): NavDirections = ActionCafeMesraCheckoutFragmentToCafeMesraItemisedOrderVariationBottomSheetFragment(storeItem,
        variationsInCart)

    /**
     * ActionOnlyNavDirections carries just the action id, with an empty argument Bundle.
     */
    fun actionCafeMesraCheckoutFragmentToCafeMesraOfferListingBottomSheetFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_cafeMesraCheckoutFragment_to_cafeMesraOfferListingBottomSheetFragment)

    fun actionCafeMesraCheckoutFragmentToCafeMesraPlaceOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_cafeMesraCheckoutFragment_to_cafeMesraPlaceOrderFragment)
  }
}
