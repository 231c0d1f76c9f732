/*
 * Rebuilds the three arguments of the credit-card top-up confirmation sheet (a payment method, an
 * amount and a fee) from either a Bundle or a SavedStateHandle. Both factory methods read the same
 * three keys in the same order and apply one rule per key: the key must be present, its class must
 * be Parcelable or Serializable, and its value must be non-null. If any rule fails, an exception
 * is thrown before any object is built. The resulting data class holds only non-null fields, so
 * code that receives it needs no null checks.
 */
package com.alsaria.zap.payments.topup.v2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.model.launchdarkly.CreditCardTopupFee
import java.io.Serializable
import java.math.BigDecimal

/**
 * All three properties are non-null, and the factories below throw rather than build an instance
 * with a missing value.
 */
data class ConfirmCreditCardTopupBottomSheetFragmentArgs(
    val creditCard: PaymentMethod,
    val topupAmount: BigDecimal,
    val creditCardTopupFee: CreditCardTopupFee,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmCreditCardTopupBottomSheetFragmentArgs {
            // Set before any read so the bundle unmarshals app classes such as PaymentMethod with
            // this class's loader; otherwise reading a custom Parcelable can fail with a
            // class-not-found error.
            bundle.classLoader = ConfirmCreditCardTopupBottomSheetFragmentArgs::class.java.classLoader
            val __creditCard : PaymentMethod?
            if (bundle.containsKey("creditCard")) {
                // This test depends only on the declared class, so every call takes the same
                // branch; a type that implements neither interface makes the method throw even
                // when the key is present.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    // Bundle.get returns Any?, so the cast fails with ClassCastException if
                    // another type was stored under the key; a stored null passes the cast and is
                    // caught just below.
                    __creditCard = bundle.get("creditCard") as PaymentMethod?
                } else {
                    throw UnsupportedOperationException(PaymentMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Separates a key stored with a null value from a key that is absent, so each case
                // reports its own message.
                if (__creditCard == null) {
                    throw IllegalArgumentException("Argument \"creditCard\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"creditCard\" is missing and does not have an android:defaultValue")
            }
            val __topupAmount : BigDecimal?
            if (bundle.containsKey("topupAmount")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                        Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    // BigDecimal implements Serializable, so this branch is always taken for the
                    // amount.
                    __topupAmount = bundle.get("topupAmount") as BigDecimal?
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__topupAmount == null) {
                    throw IllegalArgumentException("Argument \"topupAmount\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"topupAmount\" is missing and does not have an android:defaultValue")
            }
            // The fee follows the same present, serializable, non-null sequence as the card and
            // the amount.
            val __creditCardTopupFee : CreditCardTopupFee?
            if (bundle.containsKey("creditCardTopupFee")) {
                if (Parcelable::class.java.isAssignableFrom(CreditCardTopupFee::class.java) ||
                        Serializable::class.java.isAssignableFrom(CreditCardTopupFee::class.java)) {
                    __creditCardTopupFee = bundle.get("creditCardTopupFee") as CreditCardTopupFee?
                } else {
                    throw UnsupportedOperationException(CreditCardTopupFee::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__creditCardTopupFee == null) {
                    throw IllegalArgumentException("Argument \"creditCardTopupFee\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"creditCardTopupFee\" is missing and does not have an android:defaultValue")
            }
            // After the three checks every local is known to be non-null, so Kotlin smart-casts
            // them to the constructor's non-null parameter types.
            return ConfirmCreditCardTopupBottomSheetFragmentArgs(__creditCard,
             __topupAmount, __creditCardTopupFee)
        }

        /**
         * Applies the same three checks as fromBundle to a SavedStateHandle; no class loader is
         * set here, and the null messages lack the trailing period of the Bundle versions.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ConfirmCreditCardTopupBottomSheetFragmentArgs {
            val __creditCard : PaymentMethod?
            if (savedStateHandle.contains("creditCard")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    // The typed get takes its type from the declared local, so no explicit cast
                    // appears here as it does in fromBundle.
                    __creditCard = savedStateHandle.get("creditCard")
                } else {
                    throw UnsupportedOperationException(PaymentMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__creditCard == null) {
                    throw IllegalArgumentException("Argument \"creditCard\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"creditCard\" is missing and does not have an android:defaultValue")
            }
            val __topupAmount : BigDecimal?
            if (savedStateHandle.contains("topupAmount")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                        Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    __topupAmount = savedStateHandle.get("topupAmount")
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__topupAmount == null) {
                    throw IllegalArgumentException("Argument \"topupAmount\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"topupAmount\" is missing and does not have an android:defaultValue")
            }
            val __creditCardTopupFee : CreditCardTopupFee?
            if (savedStateHandle.contains("creditCardTopupFee")) {
                if (Parcelable::class.java.isAssignableFrom(CreditCardTopupFee::class.java) ||
                        Serializable::class.java.isAssignableFrom(CreditCardTopupFee::class.java)) {
                    __creditCardTopupFee = savedStateHandle.get("creditCardTopupFee")
                } else {
                    throw UnsupportedOperationException(CreditCardTopupFee::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__creditCardTopupFee == null) {
                    throw IllegalArgumentException("Argument \"creditCardTopupFee\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"creditCardTopupFee\" is missing and does not have an android:defaultValue")
            }
            return ConfirmCreditCardTopupBottomSheetFragmentArgs(__creditCard,
             __topupAmount, __creditCardTopupFee)
        }
    }
}
