/*
 * Rebuilds the receipt screen's navigation arguments from either a Bundle or a SavedStateHandle,
 * taking the single required "receipt" entry. Both factories run the same checks in the same
 * order: the key must be present, the SetelReceipt class must be storable, and the stored value
 * must be non-null. Any failed check throws instead of returning partial arguments.
 */
package com.alsaria.zap.receipt

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.data.entity.SetelReceipt
import java.io.Serializable

public data class ReceiptFragmentArgs(
  public val receipt: SetelReceipt,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReceiptFragmentArgs {
      // The bundle needs this class loader to rebuild a parcelled SetelReceipt when the entry is
      // read below.
      bundle.setClassLoader(ReceiptFragmentArgs::class.java.classLoader)
      val __receipt : SetelReceipt?
      if (bundle.containsKey("receipt")) {
        // This tests the SetelReceipt class, not the stored value, so for a given build it always
        // takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(SetelReceipt::class.java) ||
            Serializable::class.java.isAssignableFrom(SetelReceipt::class.java)) {
          __receipt = bundle.get("receipt") as SetelReceipt?
        } else {
          throw UnsupportedOperationException(SetelReceipt::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // containsKey is also true for a key stored with null, so that case reaches here and is
        // rejected.
        if (__receipt == null) {
          throw IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"receipt\" is missing and does not have an android:defaultValue")
      }
      return ReceiptFragmentArgs(__receipt)
    }

    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReceiptFragmentArgs {
      val __receipt : SetelReceipt?
      if (savedStateHandle.contains("receipt")) {
        if (Parcelable::class.java.isAssignableFrom(SetelReceipt::class.java) ||
            Serializable::class.java.isAssignableFrom(SetelReceipt::class.java)) {
          // Unlike fromBundle, no class loader is set first; the value is read straight from the
          // handle.
          __receipt = savedStateHandle.get<SetelReceipt?>("receipt")
        } else {
          throw UnsupportedOperationException(SetelReceipt::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__receipt == null) {
          throw IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"receipt\" is missing and does not have an android:defaultValue")
      }
      return ReceiptFragmentArgs(__receipt)
    }
  }
}
