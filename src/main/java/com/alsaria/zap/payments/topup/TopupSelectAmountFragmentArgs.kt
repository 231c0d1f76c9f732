/*
 * Holds the screen's three navigation arguments, amountTopup, amountFuel and source, and converts
 * them to and from a Bundle or a SavedStateHandle under those same keys. toBundle writes each
 * value as Parcelable or Serializable, choosing by class checks; fromBundle and
 * fromSavedStateHandle read them back, give a missing source TopupSource.DEFAULT, and throw
 * IllegalArgumentException when an amount is missing or any present value is null. BigDecimal is
 * Serializable and not Parcelable, so both amounts go through the Serializable branch.
 */
package com.alsaria.zap.payments.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.math.BigDecimal

/**
 * Silences the unchecked casts of stored values to the argument types.
 */
@Suppress("UNCHECKED_CAST")
public data class TopupSelectAmountFragmentArgs(
    public val amountTopup: java.math.BigDecimal,
    public val amountFuel: java.math.BigDecimal,
    public val source: com.alsaria.zap.payments.topup.TopupSource
) : NavArgs {
  /**
   * Uses the same keys that fromBundle reads, so a bundle from here reads back to an equal
   * instance.
   */
  public fun toBundle(): Bundle {
    val lResult = Bundle()
    // If TopupSource were neither Parcelable nor Serializable, no source key would be written and
    // reading back would give DEFAULT.
    if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java)) {
      lResult.putParcelable("source", source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
      lResult.putSerializable("source", source as Serializable)
    }
    // BigDecimal is Serializable, so the amount is stored with putSerializable; the throw is
    // reached only for a type that is neither.
    if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      lResult.putParcelable("amountTopup", amountTopup as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      lResult.putSerializable("amountTopup", amountTopup as Serializable)
    } else {
      throw UnsupportedOperationException(BigDecimal::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      lResult.putParcelable("amountFuel", amountFuel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      lResult.putSerializable("amountFuel", amountFuel as Serializable)
    } else {
      throw UnsupportedOperationException(BigDecimal::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return lResult
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TopupSelectAmountFragmentArgs {
      // Sets the class loader so the stored values can be resolved when the bundle is read.
      bundle.classLoader = TopupSelectAmountFragmentArgs::class.java.classLoader
      val __source : com.alsaria.zap.payments.topup.TopupSource?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java) ||
            Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
          // A present value of another type makes this cast throw ClassCastException.
          __source = bundle.get("source") as com.alsaria.zap.payments.topup.TopupSource?
        } else {
          throw UnsupportedOperationException(TopupSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing source falls back to DEFAULT, while the two amounts have no default and throw
        // when missing.
        __source = com.alsaria.zap.payments.topup.TopupSource.DEFAULT
      }
      val __amountTopup : BigDecimal?
      if (bundle.containsKey("amountTopup")) {
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          // Same read as for source; a present null is rejected just below.
          __amountTopup = bundle.get("amountTopup") as BigDecimal?
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__amountTopup == null) {
          throw IllegalArgumentException("Argument \"amountTopup\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Reached when the bundle lacks the key entirely, as opposed to holding null.
        throw IllegalArgumentException("Required argument \"amountTopup\" is missing and does not have an android:defaultValue")
      }
      val __amountFuel : BigDecimal?
      if (bundle.containsKey("amountFuel")) {
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          __amountFuel = bundle.get("amountFuel") as BigDecimal?
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__amountFuel == null) {
          throw IllegalArgumentException("Argument \"amountFuel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amountFuel\" is missing and does not have an android:defaultValue")
      }
      // Constructor order is amountTopup, amountFuel, source, unlike the reading order above.
      return TopupSelectAmountFragmentArgs(__amountTopup, __amountFuel, __source)
    }

    /**
     * Follows the same rules as fromBundle but reads from a SavedStateHandle with the indexed get,
     * whose result is typed by the declared variable.
     */
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TopupSelectAmountFragmentArgs {
      val __source : com.alsaria.zap.payments.topup.TopupSource?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java) ||
            Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
          __source = savedStateHandle["source"]
        } else {
          throw UnsupportedOperationException(TopupSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        // Same DEFAULT fallback as fromBundle.
        __source = com.alsaria.zap.payments.topup.TopupSource.DEFAULT
      }
      val __amountTopup : BigDecimal?
      if (savedStateHandle.contains("amountTopup")) {
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          __amountTopup = savedStateHandle["amountTopup"]
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__amountTopup == null) {
          throw IllegalArgumentException("Argument \"amountTopup\" is marked as non-null but was passed a null value")
        }
      } else {
        // Both amounts are required here too; only source has a default.
        throw IllegalArgumentException("Required argument \"amountTopup\" is missing and does not have an android:defaultValue")
      }
      val __amountFuel : BigDecimal?
      if (savedStateHandle.contains("amountFuel")) {
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          __amountFuel = savedStateHandle["amountFuel"]
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__amountFuel == null) {
          throw IllegalArgumentException("Argument \"amountFuel\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amountFuel\" is missing and does not have an android:defaultValue")
      }
      // Same argument order as in fromBundle.
      return TopupSelectAmountFragmentArgs(__amountTopup, __amountFuel, __source)
    }
  }
}
