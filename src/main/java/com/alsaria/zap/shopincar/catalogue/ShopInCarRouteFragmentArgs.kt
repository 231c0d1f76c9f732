/*
 * Holds the four navigation arguments of the route screen and rebuilds them from either a Bundle
 * or a SavedStateHandle. Both factories read the same four keys. When a key is absent they use
 * false for showStoreSelection and isFromHome and the literal default for catalogueId, and they
 * reject a missing or null trigger. equals, hashCode and toString all cover the same four fields,
 * so two instances read from equal inputs compare equal and hash alike.
 */
package com.alsaria.zap.shopincar.catalogue

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import my.setel.client.model.stores.StoreTriggerEventEnum

/**
 * Only trigger lacks a default, so every construction path must supply it; all four fields are
 * non-null once built.
 */
class ShopInCarRouteFragmentArgs(
  public val trigger: StoreTriggerEventEnum,
  public val showStoreSelection: Boolean,
  public val isFromHome: Boolean,
  public val catalogueId: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Exact class comparison, rather than an is-check, means an instance of a subclass never
    // equals this one even with identical fields.
    if (other == null || other::class.java != this::class.java) return false

    other as ShopInCarRouteFragmentArgs

    if (this.trigger != other.trigger) return false
    if (this.showStoreSelection != other.showStoreSelection) return false
    if (this.isFromHome != other.isFromHome) return false
    if (this.catalogueId != other.catalogueId) return false

    return true
  }

  override fun hashCode(): Int {
    // Fields are folded in declaration order with multiplier 31; for example, a trigger hash of 7
    // becomes 7*31 plus the showStoreSelection hash, and so on. Reordering these lines changes
    // every hash value.
    var result = trigger.hashCode()
    result = 31 * result + showStoreSelection.hashCode()
    result = 31 * result + isFromHome.hashCode()
    result = 31 * result + catalogueId.hashCode()
    return result
  }

  override fun toString(): String {
    return "ShopInCarRouteFragmentArgs(" +
        "trigger=$trigger" +
        ", showStoreSelection=$showStoreSelection" +
        ", isFromHome=$isFromHome" +
        ", catalogueId=$catalogueId" +
        ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShopInCarRouteFragmentArgs {
      // The class loader is set before any read so the Bundle can resolve the enum class when it
      // unparcels the trigger value.
      bundle.classLoader = ShopInCarRouteFragmentArgs::class.java.classLoader
      val __showStoreSelection : Boolean
      if (bundle.containsKey("showStoreSelection")) {
        __showStoreSelection = bundle.getBoolean("showStoreSelection")
      } else {
        __showStoreSelection = false
      }
      val __isFromHome : Boolean
      if (bundle.containsKey("isFromHome")) {
        __isFromHome = bundle.getBoolean("isFromHome")
      } else {
        __isFromHome = false
      }
      val __catalogueId : String?
      if (bundle.containsKey("catalogueId")) {
        __catalogueId = bundle.getString("catalogueId")
        // A key present with a null value is an error, while an absent key falls back to the
        // default in the else branch.
        if (__catalogueId == null) {
          throw IllegalArgumentException("Argument \"catalogueId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __catalogueId = "\"\""
      }
      // Presence is checked before the type check, so a missing trigger fails with
      // IllegalArgumentException rather than reaching the cast.
      if (!bundle.containsKey("trigger")) {
        throw IllegalArgumentException("Required argument \"trigger\" is missing and does not have an android:defaultValue")
      }
      val __trigger : StoreTriggerEventEnum?
      if (Parcelable::class.java.isAssignableFrom(StoreTriggerEventEnum::class.java) ||
          Serializable::class.java.isAssignableFrom(StoreTriggerEventEnum::class.java)) {
        // The cast accepts null, so a stored null reaches the explicit check below, while a stored
        // value of another type fails here with ClassCastException.
        __trigger = bundle.get("trigger") as StoreTriggerEventEnum?
      } else {
        throw UnsupportedOperationException(StoreTriggerEventEnum::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__trigger == null) {
        throw IllegalArgumentException("Argument \"trigger\" is marked as non-null but was passed a null value.")
      }
      return ShopInCarRouteFragmentArgs(__trigger, __showStoreSelection, __isFromHome, __catalogueId)
    }

    /**
     * Unlike fromBundle, the boolean keys can hold null here because SavedStateHandle stores boxed
     * values, so a present-but-null boolean is rejected instead of being read as false.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopInCarRouteFragmentArgs {
      val __showStoreSelection : Boolean?
      if (savedStateHandle.contains("showStoreSelection")) {
        __showStoreSelection = savedStateHandle["showStoreSelection"]
        if (__showStoreSelection == null) {
          throw IllegalArgumentException("Argument \"showStoreSelection\" of type boolean does not support null values")
        }
      } else {
        __showStoreSelection = false
      }
      val __isFromHome : Boolean?
      if (savedStateHandle.contains("isFromHome")) {
        __isFromHome = savedStateHandle["isFromHome"]
        if (__isFromHome == null) {
          throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
        }
      } else {
        __isFromHome = false
      }
      val __catalogueId : String?
      if (savedStateHandle.contains("catalogueId")) {
        __catalogueId = savedStateHandle["catalogueId"]
        if (__catalogueId == null) {
          throw IllegalArgumentException("Argument \"catalogueId\" is marked as non-null but was passed a null value")
        }
      } else {
        __catalogueId = "\"\""
      }
      if (!savedStateHandle.contains("trigger")) {
        throw IllegalArgumentException("Required argument \"trigger\" is missing and does not have an android:defaultValue")
      }
      val __trigger : StoreTriggerEventEnum?
      if (Parcelable::class.java.isAssignableFrom(StoreTriggerEventEnum::class.java) ||
          Serializable::class.java.isAssignableFrom(StoreTriggerEventEnum::class.java)) {
        __trigger = savedStateHandle["trigger"]
      } else {
        throw UnsupportedOperationException(StoreTriggerEventEnum::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__trigger == null) {
        throw IllegalArgumentException("Argument \"trigger\" is marked as non-null but was passed a null value")
      }
      return ShopInCarRouteFragmentArgs(__trigger, __showStoreSelection, __isFromHome, __catalogueId)
    }
  }
}
