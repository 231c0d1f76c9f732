/*
 * Rebuilds the item-variation bottom sheet's two arguments from either a navigation Bundle or a
 * SavedStateHandle: one store item and the store-item variations already in the cart. Both
 * factories read "storeItem" and then "variationsInCart". Neither key has a default, so a missing
 * or null value throws IllegalArgumentException instead of being filled in. A caller must put both
 * keys, non-null, before either factory runs.
 */
package com.alsaria.zap.cafemesra.catalogue

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import my.setel.client.model.stores.StoreItem

public data class CafeMesraItemisedOrderVariationBottomSheetFragmentArgs(
  public val storeItem: StoreItem,
  public val variationsInCart: Array<StoreItem>,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CafeMesraItemisedOrderVariationBottomSheetFragmentArgs {
      // Sets this app's class loader on the bundle before any read, so parcelled StoreItem objects
      // can be rebuilt as their app class.
      bundle.classLoader = CafeMesraItemisedOrderVariationBottomSheetFragmentArgs::class.java.classLoader
      val __storeItem : StoreItem?
      if (bundle.containsKey("storeItem")) {
        // The check runs at run time on the StoreItem class. A type that is neither Parcelable nor
        // Serializable cannot travel in a Bundle, so this branch throws
        // UnsupportedOperationException instead of reading.
        if (Parcelable::class.java.isAssignableFrom(StoreItem::class.java) ||
            Serializable::class.java.isAssignableFrom(StoreItem::class.java)) {
          __storeItem = bundle.get("storeItem") as StoreItem?
        } else {
          throw UnsupportedOperationException(StoreItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__storeItem == null) {
          throw IllegalArgumentException("Argument \"storeItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storeItem\" is missing and does not have an android:defaultValue")
      }
      val __variationsInCart : Array<StoreItem>?
      if (bundle.containsKey("variationsInCart")) {
        val __array = bundle.getParcelableArray("variationsInCart")
        if (__array != null) {
          // Casts each Parcelable into a typed array. An element of another type throws
          // ClassCastException here, while an empty stored array gives an empty, valid result.
          __variationsInCart = Array<StoreItem>(__array.size) { __idx -> __array[__idx] as StoreItem}
        } else {
          __variationsInCart = null
        }
        if (__variationsInCart == null) {
          throw IllegalArgumentException("Argument \"variationsInCart\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"variationsInCart\" is missing and does not have an android:defaultValue")
      }
      return CafeMesraItemisedOrderVariationBottomSheetFragmentArgs(__storeItem, __variationsInCart)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CafeMesraItemisedOrderVariationBottomSheetFragmentArgs {
      // Applies the same checks and error cases as fromBundle, but reads through the handle's
      // typed get instead of a Bundle.
      val __storeItem : StoreItem?
      if (savedStateHandle.contains("storeItem")) {
        if (Parcelable::class.java.isAssignableFrom(StoreItem::class.java) ||
            Serializable::class.java.isAssignableFrom(StoreItem::class.java)) {
          __storeItem = savedStateHandle.get<StoreItem?>("storeItem")
        } else {
          throw UnsupportedOperationException(StoreItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__storeItem == null) {
          throw IllegalArgumentException("Argument \"storeItem\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storeItem\" is missing and does not have an android:defaultValue")
      }
      val __variationsInCart : Array<StoreItem>?
      if (savedStateHandle.contains("variationsInCart")) {
        val __array =
            savedStateHandle.get<Array<Parcelable>>("variationsInCart")
        if (__array != null) {
          __variationsInCart = Array<StoreItem>(__array.size) { __idx -> __array[__idx] as StoreItem}
        } else {
          __variationsInCart = null
        }
        if (__variationsInCart == null) {
          throw IllegalArgumentException("Argument \"variationsInCart\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"variationsInCart\" is missing and does not have an android:defaultValue")
      }
      return CafeMesraItemisedOrderVariationBottomSheetFragmentArgs(__storeItem, __variationsInCart)
    }
  }
}
