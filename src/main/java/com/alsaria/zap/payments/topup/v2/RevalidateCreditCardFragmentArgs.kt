/*
 * Holds one required PaymentMethod navigation argument and rebuilds it from either a Bundle or a
 * SavedStateHandle. Both factories take the same path: check that the "creditCard" key exists,
 * confirm that PaymentMethod is Parcelable or Serializable, read the value, then reject null. Any
 * failure throws instead of returning a partial object. Equality and hashing depend only on
 * creditCard, so two instances holding equal payment methods compare equal.
 */
package com.alsaria.zap.payments.topup.v2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.db.model.PaymentMethod
import java.io.Serializable

class RevalidateCreditCardFragmentArgs(
  val creditCard: PaymentMethod
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RevalidateCreditCardFragmentArgs) return false
        if (creditCard != other.creditCard) return false
        return true
    }

    /**
     * Uses only creditCard, matching equals, so equal instances produce equal hash codes.
     */
    override fun hashCode(): Int {
        return creditCard.hashCode()
    }

    override fun toString(): String {
        return "RevalidateCreditCardFragmentArgs(creditCard=$creditCard)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RevalidateCreditCardFragmentArgs {
            // The class loader is set before the first read so that the stored PaymentMethod can
            // be resolved when the bundle unpacks it.
            bundle.classLoader = RevalidateCreditCardFragmentArgs::class.java.classLoader
            val __creditCard : PaymentMethod?
            if (bundle.containsKey("creditCard")) {
                // This checks the class, not the value, so it gives the same answer on every call;
                // if PaymentMethod were neither type, every call would throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    __creditCard = bundle.get("creditCard") as PaymentMethod?
                } else {
                    throw UnsupportedOperationException(PaymentMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key,
                // so the constructor never receives null.
                if (__creditCard == null) {
                    throw IllegalArgumentException("Argument \"creditCard\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default value, so a bundle without the key cannot be turned
                // into arguments.
                throw IllegalArgumentException("Required argument \"creditCard\" is missing and does not have an android:defaultValue")
            }
            return RevalidateCreditCardFragmentArgs(__creditCard)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RevalidateCreditCardFragmentArgs {
            val __creditCard : PaymentMethod?
            if (savedStateHandle.contains("creditCard")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    // Unlike fromBundle, no class loader is set here; the value is read by key
                    // through get, and the same null and missing-key checks follow.
                    __creditCard = savedStateHandle.get<PaymentMethod?>("creditCard")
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
            return RevalidateCreditCardFragmentArgs(__creditCard)
        }
    }
}
