/*
 * Holds the single required trigger argument of the store-select screen. It writes the argument
 * into a Bundle and reads it back from a Bundle or a SavedStateHandle. toBundle and fromBundle use
 * the same key, so a Bundle produced here reads back into an equal instance. Every reader throws
 * when the key is missing or holds null, because trigger has no default.
 */
package com.alsaria.zap.shopincar.catalogue

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import my.setel.client.model.stores.StoreTriggerEventEnum

class ShopInCarStoreSelectFragmentArgs(
  public val trigger: StoreTriggerEventEnum
) : NavArgs {
  /**
   * Parcelable is checked before Serializable; an enum that does not also implement Parcelable is
   * written with putSerializable.
   */
  public fun toBundle(): Bundle {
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

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Exact class match means subclass instances never compare equal to this class.
    if (other == null || other::class.java != this::class.java) return false

    other as ShopInCarStoreSelectFragmentArgs

    if (this.trigger != other.trigger) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash depends on trigger alone, which agrees with equals comparing only trigger.
    return trigger.hashCode()
  }

  override fun toString(): String {
    return "ShopInCarStoreSelectFragmentArgs(" +
        "trigger=$trigger" +
        ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ShopInCarStoreSelectFragmentArgs {
      // The class loader is set first so the Bundle can resolve the enum class when it unparcels
      // the stored value.
      bundle.classLoader = ShopInCarStoreSelectFragmentArgs::class.java.classLoader
      // Checking presence first separates a missing argument from a stored null, which fails
      // separately below.
      if (!bundle.containsKey("trigger")) {
        throw IllegalArgumentException("Required argument \"trigger\" is missing and does not have an android:defaultValue")
      }
      val __trigger : StoreTriggerEventEnum?
      if (Parcelable::class.java.isAssignableFrom(StoreTriggerEventEnum::class.java) ||
          Serializable::class.java.isAssignableFrom(StoreTriggerEventEnum::class.java)) {
        // The nullable cast lets null through to the check below, while a stored value of another
        // type fails here with ClassCastException.
        __trigger = bundle.get("trigger") as StoreTriggerEventEnum?
      } else {
        throw UnsupportedOperationException(StoreTriggerEventEnum::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (__trigger == null) {
        throw IllegalArgumentException("Argument \"trigger\" is marked as non-null but was passed a null value.")
      }
      return ShopInCarStoreSelectFragmentArgs(__trigger)
    }

    /**
     * Applies the same rules as fromBundle against a SavedStateHandle, which needs no class loader
     * setup.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopInCarStoreSelectFragmentArgs {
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
      return ShopInCarStoreSelectFragmentArgs(__trigger)
    }
  }
}
