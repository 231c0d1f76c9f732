/*
 * Rebuilds the arguments for a top-up status sheet from either a Bundle or a SavedStateHandle and
 * keeps them in one immutable data class. Both factory methods read the same eight keys and follow
 * the same rules. Required keys throw when missing. Optional keys fall back to fixed defaults. A
 * present but null value is refused only where the matching property is non-null. The two paths
 * differ mainly in how they read booleans.
 */
package com.alsaria.zap.ewallet

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.ewallet.model.TopupState
import com.alsaria.zap.payments.topup.TopupSource
import java.io.Serializable
import java.math.BigDecimal
import my.setel.client.model.payments.TransactionDto.PaymentErrorMeta

/**
 * Four properties must be non-null: amount, state, source and both Boolean flags, which is five
 * with the two flags counted separately. errorMessage, referenceId and errorMeta must still be
 * present as keys, but they may carry null. As a NavArgs value, this class is produced by the
 * companion factories rather than read straight from a Bundle.
 */
data class TopupStatusBottomSheetDialogFragmentArgs(
  val amount: BigDecimal,
  val errorMessage: String?,
  val referenceId: String?,
  val errorMeta: PaymentErrorMeta?,
  val state: TopupState,
  val isPayTabFragment: Boolean,
  val source: TopupSource,
  val isSetelOutage: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TopupStatusBottomSheetDialogFragmentArgs {
      // Setting the class loader first lets Parcelable and Serializable values that belong to app
      // classes be unmarshalled correctly by the get calls below.
      bundle.setClassLoader(TopupStatusBottomSheetDialogFragmentArgs::class.java.classLoader)
      val __amount : BigDecimal?
      if (bundle.containsKey("amount")) {
        // Only values that implement Parcelable or Serializable can sit in a Bundle, so this check
        // guards the raw get. BigDecimal is Serializable, so for amount this branch is always
        // taken.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          // A value of the wrong type under "amount" fails here with a ClassCastException rather
          // than with one of the IllegalArgumentExceptions below.
          __amount = bundle.get("amount") as BigDecimal?
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is refused just like a missing key, because the
        // amount property cannot be null.
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      val __state : TopupState?
      if (bundle.containsKey("state")) {
        if (Parcelable::class.java.isAssignableFrom(TopupState::class.java) ||
            Serializable::class.java.isAssignableFrom(TopupState::class.java)) {
          __state = bundle.get("state") as TopupState?
        } else {
          throw UnsupportedOperationException(TopupState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing "state" key is not an error. The sheet then opens as PENDING.
        __state = TopupState.PENDING
      }
      val __errorMessage : String?
      if (bundle.containsKey("errorMessage")) {
        // getString yields null both for a stored null and for a non-String value, and either case
        // is accepted here. Only the key itself is required.
        __errorMessage = bundle.getString("errorMessage")
      } else {
        throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
      }
      val __isPayTabFragment : Boolean
      if (bundle.containsKey("isPayTabFragment")) {
        // Bundle.getBoolean returns false when the stored value is null or not a Boolean, so this
        // path never throws for the flag. The SavedStateHandle path below throws instead.
        __isPayTabFragment = bundle.getBoolean("isPayTabFragment")
      } else {
        __isPayTabFragment = false
      }
      val __referenceId : String?
      if (bundle.containsKey("referenceId")) {
        __referenceId = bundle.getString("referenceId")
      } else {
        throw IllegalArgumentException("Required argument \"referenceId\" is missing and does not have an android:defaultValue")
      }
      val __source : TopupSource?
      if (bundle.containsKey("source")) {
        if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java) ||
            Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
          __source = bundle.get("source") as TopupSource?
        } else {
          throw UnsupportedOperationException(TopupSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        // For example, a bundle that holds only amount, errorMessage, referenceId and errorMeta
        // produces state PENDING, isPayTabFragment false, source DEFAULT and the outage flag
        // false.
        __source = TopupSource.DEFAULT
      }
      val __isSetelOutage : Boolean
      if (bundle.containsKey("isSetelOutage")) {
        __isSetelOutage = bundle.getBoolean("isSetelOutage")
      } else {
        __isSetelOutage = false
      }
      val __errorMeta : PaymentErrorMeta?
      if (bundle.containsKey("errorMeta")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentErrorMeta::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentErrorMeta::class.java)) {
          // There is no null check after this read, unlike amount, state and source, because the
          // errorMeta property is nullable.
          __errorMeta = bundle.get("errorMeta") as PaymentErrorMeta?
        } else {
          throw UnsupportedOperationException(PaymentErrorMeta::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorMeta\" is missing and does not have an android:defaultValue")
      }
      // Keys are read in a different order from the constructor's parameters. The order of reads
      // only decides which exception is thrown first when several keys are bad, and amount is
      // always checked first.
      return TopupStatusBottomSheetDialogFragmentArgs(__amount, __errorMessage, __referenceId, __errorMeta, __state, __isPayTabFragment, __source, __isSetelOutage)
    }

    /**
     * Applies the same required and default rules to a SavedStateHandle, for example in a
     * ViewModel. It needs no class loader step because the handle returns values that are already
     * deserialized.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TopupStatusBottomSheetDialogFragmentArgs {
      val __amount : BigDecimal?
      if (savedStateHandle.contains("amount")) {
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
            Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
          // get takes a type parameter but does no checked cast. A value of the wrong type
          // surfaces only where it is first used as a BigDecimal.
          __amount = savedStateHandle.get<BigDecimal?>("amount")
        } else {
          throw UnsupportedOperationException(BigDecimal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__amount == null) {
          throw IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      val __state : TopupState?
      if (savedStateHandle.contains("state")) {
        if (Parcelable::class.java.isAssignableFrom(TopupState::class.java) ||
            Serializable::class.java.isAssignableFrom(TopupState::class.java)) {
          __state = savedStateHandle.get<TopupState?>("state")
        } else {
          throw UnsupportedOperationException(TopupState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__state == null) {
          throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value")
        }
      } else {
        __state = TopupState.PENDING
      }
      val __errorMessage : String?
      if (savedStateHandle.contains("errorMessage")) {
        // The indexed read infers String? from the declared type, so a stored null passes through
        // unchanged.
        __errorMessage = savedStateHandle["errorMessage"]
      } else {
        throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
      }
      val __isPayTabFragment : Boolean?
      if (savedStateHandle.contains("isPayTabFragment")) {
        // The value is read as Boolean? so that a stored null can be detected. This check is what
        // separates this path from the getBoolean read in fromBundle.
        __isPayTabFragment = savedStateHandle["isPayTabFragment"]
        if (__isPayTabFragment == null) {
          throw IllegalArgumentException("Argument \"isPayTabFragment\" of type boolean does not support null values")
        }
      } else {
        __isPayTabFragment = false
      }
      val __referenceId : String?
      if (savedStateHandle.contains("referenceId")) {
        __referenceId = savedStateHandle["referenceId"]
      } else {
        throw IllegalArgumentException("Required argument \"referenceId\" is missing and does not have an android:defaultValue")
      }
      val __source : TopupSource?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java) ||
            Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
          __source = savedStateHandle.get<TopupSource?>("source")
        } else {
          throw UnsupportedOperationException(TopupSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        __source = TopupSource.DEFAULT
      }
      val __isSetelOutage : Boolean?
      if (savedStateHandle.contains("isSetelOutage")) {
        __isSetelOutage = savedStateHandle["isSetelOutage"]
        if (__isSetelOutage == null) {
          // A key that is present but null throws here, while a missing key falls back to false.
          throw IllegalArgumentException("Argument \"isSetelOutage\" of type boolean does not support null values")
        }
      } else {
        __isSetelOutage = false
      }
      val __errorMeta : PaymentErrorMeta?
      if (savedStateHandle.contains("errorMeta")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentErrorMeta::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentErrorMeta::class.java)) {
          // A null errorMeta is kept as it is, matching the Bundle path.
          __errorMeta = savedStateHandle.get<PaymentErrorMeta?>("errorMeta")
        } else {
          throw UnsupportedOperationException(PaymentErrorMeta::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorMeta\" is missing and does not have an android:defaultValue")
      }
      // The resulting object matches what fromBundle would return for the same key-value pairs,
      // except in the case of null booleans.
      return TopupStatusBottomSheetDialogFragmentArgs(__amount, __errorMessage, __referenceId, __errorMeta, __state, __isPayTabFragment, __source, __isSetelOutage)
    }
  }
}
