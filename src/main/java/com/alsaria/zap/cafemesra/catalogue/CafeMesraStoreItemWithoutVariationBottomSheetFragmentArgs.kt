/*
 * Rebuilds a fragment's three navigation arguments from either a Bundle or a SavedStateHandle,
 * with the same rules on both paths. storeItem and source are required and must not be null, while
 * isEdit falls back to false when its key is absent. A missing or null required value throws
 * IllegalArgumentException. Arguments are checked in the order storeItem, isEdit, source, so the
 * first one that fails decides the message.
 */
package com.alsaria.zap.cafemesra.catalogue

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import my.setel.client.model.stores.StoreItem
import java.io.Serializable

/**
 * Holds the values in the form NavArgs expects, and the data class gives equals, copy and toString
 * over all three fields.
 */
data class CafeMesraStoreItemWithoutVariationBottomSheetFragmentArgs(
    val storeItem: StoreItem,
    val source: String,
    val isEdit: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CafeMesraStoreItemWithoutVariationBottomSheetFragmentArgs {
            // Set before reading, so that the stored StoreItem can be rebuilt with a class loader
            // that knows its class.
            bundle.classLoader = CafeMesraStoreItemWithoutVariationBottomSheetFragmentArgs::class.java.classLoader
            val __storeItem : StoreItem?
            if (bundle.containsKey("storeItem")) {
                // Checks the declared type, not the stored value, so it gives the same answer on
                // every call.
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
            // An absent key gives false, the same as an explicitly stored false.
            if (bundle.containsKey("isEdit")) {
                __isEdit = bundle.getBoolean("isEdit")
            } else {
                __isEdit = false
            }
            val __source : String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // Passed positionally in constructor order, storeItem then source then isEdit, which
            // differs from the order in which they were read.
            return CafeMesraStoreItemWithoutVariationBottomSheetFragmentArgs(__storeItem, __source, __isEdit)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CafeMesraStoreItemWithoutVariationBottomSheetFragmentArgs {
            // Unlike fromBundle, this path sets no class loader and reads the value as an already
            // typed object from the handle.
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
                __isEdit = savedStateHandle["isEdit"]
                // Here a key that is present with a null value throws, whereas fromBundle has no
                // null check for isEdit.
                if (__isEdit == null) {
                    throw IllegalArgumentException("Argument \"isEdit\" of type boolean does not support null values")
                }
            } else {
                // A missing key defaults to false, matching fromBundle.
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
            return CafeMesraStoreItemWithoutVariationBottomSheetFragmentArgs(__storeItem, __source, __isEdit)
        }
    }
}
