/*
 * Carries the four navigation arguments of the top-up screen and converts them to and from Android
 * key-value containers. toBundle writes each value under its property name, choosing Parcelable or
 * Serializable storage from a runtime type check. fromBundle and fromSavedStateHandle read the
 * same keys back with the same checks and rebuild the object. Only "source" is optional and falls
 * back to TopupSource.DEFAULT; the other three keys must be present, and only paymentErrorMeta may
 * hold null. A missing key or a null in a non-null slot raises IllegalArgumentException, and a
 * type that is neither Parcelable nor Serializable raises UnsupportedOperationException.
 */
package com.alsaria.zap.payments.topup.v2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.payments.topup.TopupSource
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.payments.TransactionDto.PaymentErrorMeta
import java.io.Serializable
import java.math.BigDecimal

/**
 * Constructor order is amounts, error meta, then source, which differs from the order toBundle
 * writes and the readers check the keys.
 */
data class TopupV2FragmentArgs(
  val amountTopup: BigDecimal,
  val amountFuel: BigDecimal,
  val paymentErrorMeta: TransactionDto.PaymentErrorMeta?,
  val source: TopupSource
) : NavArgs {

  /**
   * Builds a fresh Bundle whose keys match the property names, so fromBundle can read its output
   * back.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Storage is picked by the declared class, not the runtime value, and Parcelable is tried
    // before Serializable.
    if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java)) {
      result.putParcelable("source", this.source as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
      result.putSerializable("source", this.source as Serializable)
    }
    // BigDecimal is Serializable but not Parcelable in the standard library, so this always takes
    // the putSerializable branch.
    if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.putParcelable("amountTopup", this.amountTopup as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.putSerializable("amountTopup", this.amountTopup as Serializable)
    } else {
      throw UnsupportedOperationException(
          BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an" +
              " Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.putParcelable("amountFuel", this.amountFuel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
      result.putSerializable("amountFuel", this.amountFuel as Serializable)
    } else {
      throw UnsupportedOperationException(
          BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an" +
              " Enum.")
    }
    // The cast targets a nullable type, so a null paymentErrorMeta is still written under its key
    // and stays "present" for fromBundle.
    if (Parcelable::class.java.isAssignableFrom(PaymentErrorMeta::class.java)) {
      result.putParcelable("paymentErrorMeta", this.paymentErrorMeta as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PaymentErrorMeta::class.java)) {
      result.putSerializable("paymentErrorMeta", this.paymentErrorMeta as Serializable?)
    } else {
      throw UnsupportedOperationException(PaymentErrorMeta::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The result holds "amountTopup", "amountFuel" and "paymentErrorMeta" and, when TopupSource
    // passes either type check, "source".
    return result
  }

  companion object {
    /**
     * Marked JvmStatic so Java callers can invoke the readers on the class itself rather than on
     * Companion.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): TopupV2FragmentArgs {
      // Points the bundle at this class's loader so Parcelable or Serializable values of app
      // classes can be resolved when unpacked.
      bundle.classLoader = TopupV2FragmentArgs::class.java.classLoader
      val __source: TopupSource
      // A present "source" key must hold a non-null value; only a fully absent key falls back to
      // the default.
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java) ||
            Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
          @Suppress("UNCHECKED_CAST")
          __source = bundle.get("source") as TopupSource? ?:
              throw IllegalArgumentException("Argument \"source\" is marked as non-null but was " +
              "passed a null value.")
        } else {
          throw UnsupportedOperationException(TopupSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // An absent key yields TopupSource.DEFAULT, so callers may omit the source when
        // navigating.
        __source = TopupSource.DEFAULT
      }
      // Presence is checked before the type branch, so a missing key fails with
      // IllegalArgumentException even though the type check would pass.
      if (!bundle.containsKey("amountTopup")) {
        throw IllegalArgumentException("Required argument \"amountTopup\" is missing and does not" +
            " have an android:defaultValue")
      }
      val __amountTopup: BigDecimal?
      if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
          Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
        // The elvis turns a stored null into IllegalArgumentException, and a value of another type
        // fails the cast with ClassCastException.
        __amountTopup = bundle.get("amountTopup") as BigDecimal? ?:
            throw IllegalArgumentException("Argument \"amountTopup\" is marked as non-null but was" +
            " passed a null value.")
      } else {
        throw UnsupportedOperationException(BigDecimal::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (!bundle.containsKey("amountFuel")) {
        throw IllegalArgumentException("Required argument \"amountFuel\" is missing and does not" +
            " have an android:defaultValue")
      }
      val __amountFuel: BigDecimal?
      if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
          Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
        __amountFuel = bundle.get("amountFuel") as BigDecimal? ?:
            throw IllegalArgumentException("Argument \"amountFuel\" is marked as non-null but was" +
            " passed a null value.")
      } else {
        throw UnsupportedOperationException(BigDecimal::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The key is required even though its value may be null, so callers must put it explicitly,
      // for example as null when there is no payment error.
      if (!bundle.containsKey("paymentErrorMeta")) {
        throw IllegalArgumentException("Required argument \"paymentErrorMeta\" is missing and does" +
            " not have an android:defaultValue")
      }
      val __paymentErrorMeta: PaymentErrorMeta?
      if (Parcelable::class.java.isAssignableFrom(PaymentErrorMeta::class.java) ||
          Serializable::class.java.isAssignableFrom(PaymentErrorMeta::class.java)) {
        // No elvis here: a stored null passes through and becomes a null paymentErrorMeta.
        @Suppress("UNCHECKED_CAST")
        __paymentErrorMeta = bundle.get("paymentErrorMeta") as PaymentErrorMeta?
      } else {
        throw UnsupportedOperationException(PaymentErrorMeta::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Arguments are passed in constructor order, with source last.
      return TopupV2FragmentArgs(__amountTopup, __amountFuel, __paymentErrorMeta, __source)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TopupV2FragmentArgs {
      val __source: TopupSource?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java) ||
            Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
          // The typed get does not check the stored type, so a mismatched value is not rejected
          // here.
          __source = savedStateHandle.get<TopupSource?>("source") ?:
              throw IllegalArgumentException("Argument \"source\" is marked as non-null but was" +
              " passed a null value")
        } else {
          throw UnsupportedOperationException(TopupSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __source = TopupSource.DEFAULT
      }
      // As in fromBundle, a missing amount raises IllegalArgumentException; there is no default
      // for either amount.
      if (!savedStateHandle.contains("amountTopup")) {
        throw IllegalArgumentException("Required argument \"amountTopup\" is missing and does not" +
            " have an android:defaultValue")
      }
      val __amountTopup: BigDecimal?
      if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
          Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
        __amountTopup = savedStateHandle.get<BigDecimal?>("amountTopup") ?:
            throw IllegalArgumentException("Argument \"amountTopup\" is marked as non-null but was" +
            " passed a null value")
      } else {
        throw UnsupportedOperationException(BigDecimal::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (!savedStateHandle.contains("amountFuel")) {
        throw IllegalArgumentException("Required argument \"amountFuel\" is missing and does not" +
            " have an android:defaultValue")
      }
      val __amountFuel: BigDecimal?
      if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
          Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
        __amountFuel = savedStateHandle.get<BigDecimal?>("amountFuel") ?:
            throw IllegalArgumentException("Argument \"amountFuel\" is marked as non-null but was" +
            " passed a null value")
      } else {
        throw UnsupportedOperationException(BigDecimal::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // contains() is true for a key stored with a null value, so an explicit null satisfies this
      // check.
      if (!savedStateHandle.contains("paymentErrorMeta")) {
        throw IllegalArgumentException("Required argument \"paymentErrorMeta\" is missing and does"
            + " not have an android:defaultValue")
      }
      val __paymentErrorMeta: PaymentErrorMeta?
      if (Parcelable::class.java.isAssignableFrom(PaymentErrorMeta::class.java) ||
          Serializable::class.java.isAssignableFrom(PaymentErrorMeta::class.java)) {
        // A null read is accepted, keeping paymentErrorMeta the only argument that may end up
        // null.
        __paymentErrorMeta = savedStateHandle.get<PaymentErrorMeta?>("paymentErrorMeta")
      } else {
        throw UnsupportedOperationException(PaymentErrorMeta::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The result carries equal values to one built by fromBundle from the same keys.
      return TopupV2FragmentArgs(__amountTopup, __amountFuel, __paymentErrorMeta, __source)
    }
  }
}
