/*
 * Builds the typed argument for the top-up success screen, a single non-null BigDecimal amount,
 * from either a Bundle or a SavedStateHandle. Both factories follow the same steps: check that the
 * "amount" key exists, read the value as BigDecimal, and throw IllegalArgumentException when the
 * key is absent or holds null. The fragment's navArgs delegate builds this object from the
 * fragment's arguments Bundle.
 */
package com.alsaria.zap.onboarding.payments.addcardwithtopup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.math.BigDecimal

data class OnboardingTopupSuccessFragmentArgs(
    val amount: BigDecimal
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingTopupSuccessFragmentArgs {
            // The class loader is set before any read so that the bundle can unmarshal the stored
            // value.
            bundle.classLoader = OnboardingTopupSuccessFragmentArgs::class.java.classLoader
            // Checking the key first separates a missing key from a key that is present but holds
            // null, and each case gets its own message.
            if (!bundle.containsKey("amount")) {
                throw IllegalArgumentException(
                    "Required argument \"amount\" is missing " +
                            "and does not have an android:defaultValue"
                )
            }
            val amount: BigDecimal?
            if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                Serializable::class.java.isAssignableFrom(BigDecimal::class.java)
            ) {
                // A non-BigDecimal value stored under "amount" fails this cast with
                // ClassCastException, not IllegalArgumentException.
                amount = bundle.get("amount") as BigDecimal?
                if (amount == null) {
                    throw IllegalArgumentException(
                        "Argument \"amount\" is marked as non-null but was " +
                                "passed a null value."
                    )
                }
            } else {
                throw UnsupportedOperationException(
                    "${BigDecimal::class.java.name} must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
            return OnboardingTopupSuccessFragmentArgs(amount)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnboardingTopupSuccessFragmentArgs {
            if (!savedStateHandle.contains("amount")) {
                throw IllegalArgumentException(
                    "Required argument \"amount\" is missing " +
                            "and does not have an android:defaultValue"
                )
            }
            val amount: BigDecimal?
            if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                Serializable::class.java.isAssignableFrom(BigDecimal::class.java)
            ) {
                amount = savedStateHandle["amount"]
                // After this null check, amount is smart-cast to non-null for the constructor
                // call.
                if (amount == null) {
                    throw IllegalArgumentException(
                        "Argument \"amount\" is marked as non-null but was " +
                                "passed a null value"
                    )
                }
            } else {
                throw UnsupportedOperationException(
                    "${BigDecimal::class.java.name} must implement Parcelable " +
                            "or Serializable or must be an Enum."
                )
            }
            return OnboardingTopupSuccessFragmentArgs(amount)
        }
    }
}
