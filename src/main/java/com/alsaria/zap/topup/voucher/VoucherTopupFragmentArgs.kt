/*
 * Holds two navigation arguments, a required BigDecimal amount and a VoucherSource that falls back
 * to DEFAULT, and rebuilds them from saved state. Both factories follow the same path: read
 * "source" and default it when the key is absent, then read "amount", which has no default, and
 * reject an explicit null for either with IllegalArgumentException. They differ only in reading
 * from a Bundle or from a SavedStateHandle, so a change to keys or defaults must be made in both.
 */
package com.alsaria.zap.topup.voucher

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.math.BigDecimal

data class VoucherTopupFragmentArgs(
    val amount: BigDecimal,
    val source: VoucherSource = VoucherSource.DEFAULT
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VoucherTopupFragmentArgs {
      // Setting the class loader lets app classes such as VoucherSource be resolved when the
      // bundle is unparcelled.
      bundle.setClassLoader(VoucherTopupFragmentArgs::class.java.classLoader)
      val __source : VoucherSource?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(VoucherSource::class.java) ||
            Serializable::class.java.isAssignableFrom(VoucherSource::class.java)) {
          // A value of another type under "source" makes this cast throw ClassCastException, while
          // a stored null passes the cast and is rejected below.
          __source = bundle.get("source") as VoucherSource?
        } else {
          throw UnsupportedOperationException(VoucherSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

      } else {
        __source = VoucherSource.DEFAULT
      }

      // This is null only when the key exists but holds null, because an absent key was already
      // replaced by DEFAULT.
      if (__source == null) {
        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
      }

      val __amount : BigDecimal?
      if (bundle.containsKey("amount")) {
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          __amount = bundle.get("amount") as BigDecimal?
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

      } else {
        // Unlike source, amount has no fallback, so a bundle without it cannot produce arguments.
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }

      if (__amount == null) {
        throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
      }

      // Values are read source first but passed amount first to match the constructor order.
      return VoucherTopupFragmentArgs(__amount, __source)
    }

    /**
     * Follows the same rules as fromBundle, but sets no class loader and fetches values by key
     * from the handle.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VoucherTopupFragmentArgs {
      val __source : VoucherSource?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(VoucherSource::class.java) ||
            Serializable::class.java.isAssignableFrom(VoucherSource::class.java)) {
          __source = savedStateHandle["source"]
        } else {
          throw UnsupportedOperationException(VoucherSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

      } else {
        __source = VoucherSource.DEFAULT
      }

      if (__source == null) {
        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
      }

      val __amount : BigDecimal?
      if (savedStateHandle.contains("amount")) {
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          __amount = savedStateHandle["amount"]
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }

      if (__amount == null) {
        throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value")
      }

      return VoucherTopupFragmentArgs(__amount, __source)
    }
  }
}
