/*
 * Rebuilds the store-item-with-variation sheet's arguments from a navigation Bundle or a
 * SavedStateHandle. storeItem and source are required and non-null, while isEdit is optional and
 * falls back to false when its key is absent. Both factories check storeItem first, then isEdit,
 * then source. When several keys are wrong, the storeItem error is therefore the one reported.
 */
package com.alsaria.zap.cafemesra.catalogue

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import my.setel.client.model.stores.StoreItem

/**
 * The false default on isEdit mirrors the fallback in both factories below. Constructing the class
 * directly and decoding a bundle without "isEdit" therefore give the same value.
 */
public data class CafeMesraStoreItemWithVariationBottomSheetFragmentArgs(
  public val storeItem: StoreItem,
  public val source: String,
  public val isEdit: Boolean = false,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CafeMesraStoreItemWithVariationBottomSheetFragmentArgs {
      // Uses this app's class loader for the reads that follow, so a parcelled StoreItem can be
      // rebuilt as its app class.
      bundle.classLoader = CafeMesraStoreItemWithVariationBottomSheetFragmentArgs::class.java.classLoader
      val __storeItem : StoreItem?
      if (bundle.containsKey("storeItem")) {
        if (Parcelable::class.java.isAssignableFrom(StoreItem::class.java) ||
            Serializable::class.java.isAssignableFrom(StoreItem::class.java)) {
          __storeItem = bundle.get("storeItem") as StoreItem?
        } else {
          throw UnsupportedOperationException(StoreItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__storeItem == null) {
          throw IllegalArgumentException("Argument \"storeItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storeItem\" is missing and does not have an android:defaultValue")
      }
      val __isEdit : Boolean
      // The key check is explicit, but the result matches: an absent key and a stored false both
      // end as false.
      if (bundle.containsKey("isEdit")) {
        __isEdit = bundle.getBoolean("isEdit")
      } else {
        __isEdit = false
      }
      val __source : String?
      if (bundle.containsKey("source")) {
        __source = bundle.getString("source")
        // An empty string passes; only a null value is refused.
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return CafeMesraStoreItemWithVariationBottomSheetFragmentArgs(__storeItem, __source, __isEdit)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CafeMesraStoreItemWithVariationBottomSheetFragmentArgs {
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
      val __isEdit : Boolean?
      if (savedStateHandle.contains("isEdit")) {
        // The handle holds a nullable Boolean, so a present key holding null must be rejected
        // here. In a Bundle a primitive boolean cannot be null, which is why fromBundle has no
        // such check.
        __isEdit = savedStateHandle["isEdit"]
        if (__isEdit == null) {
          throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
        }
      } else {
        __isEdit = false
      }
      val __source : String?
      if (savedStateHandle.contains("source")) {
        __source = savedStateHandle["source"]
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
      }
      return CafeMesraStoreItemWithVariationBottomSheetFragmentArgs(__storeItem, __source, __isEdit)
    }
  }
}
