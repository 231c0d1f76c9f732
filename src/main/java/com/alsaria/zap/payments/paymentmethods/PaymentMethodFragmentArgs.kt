/*
 * Holds two boolean navigation flags and rebuilds them from either a Bundle or a SavedStateHandle.
 * Both factories read the same keys and default each missing key to false, so an empty source
 * yields (false, false). equals and hashCode compare only the two flags.
 */
package com.alsaria.zap.payments.paymentmethods

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

class PaymentMethodFragmentArgs(
    val isOpenFromDeepLink: Boolean = false,
    val slideFromBottom: Boolean = false
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentMethodFragmentArgs) return false

        if (isOpenFromDeepLink != other.isOpenFromDeepLink) return false
        return slideFromBottom == other.slideFromBottom
    }

    override fun hashCode(): Int {
        var result = isOpenFromDeepLink.hashCode()
        // Multiplying by 31 makes the hash depend on the order of the flags, so (true, false) and
        // (false, true) hash differently.
        result = 31 * result + slideFromBottom.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentMethodFragmentArgs(isOpenFromDeepLink=$isOpenFromDeepLink, " +
                "slideFromBottom=$slideFromBottom)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodFragmentArgs {
            // The bundle's class loader is set before any read, because Bundle uses it when
            // unparceling stored values.
            bundle.classLoader = PaymentMethodFragmentArgs::class.java.classLoader
            val __isOpenFromDeepLink : Boolean
            // A present key is read with getBoolean, and a missing key falls back to false, which
            // matches the constructor default.
            if (bundle.containsKey("isOpenFromDeepLink")) {
                __isOpenFromDeepLink = bundle.getBoolean("isOpenFromDeepLink")
            } else {
                __isOpenFromDeepLink = false
            }
            val __slideFromBottom : Boolean
            if (bundle.containsKey("slideFromBottom")) {
                __slideFromBottom = bundle.getBoolean("slideFromBottom")
            } else {
                __slideFromBottom = false
            }
            return PaymentMethodFragmentArgs(__isOpenFromDeepLink, __slideFromBottom)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PaymentMethodFragmentArgs {
            val __isOpenFromDeepLink : Boolean?
            if (savedStateHandle.contains("isOpenFromDeepLink")) {
                // The handle is untyped, so a stored null still passes contains() and is rejected
                // here. Only an absent key defaults to false.
                __isOpenFromDeepLink = savedStateHandle["isOpenFromDeepLink"]
                if (__isOpenFromDeepLink == null) {
                    throw IllegalArgumentException("Argument \"isOpenFromDeepLink\" of " +
                            "type boolean does not support null values")
                }
            } else {
                __isOpenFromDeepLink = false
            }
            val __slideFromBottom : Boolean?
            if (savedStateHandle.contains("slideFromBottom")) {
                __slideFromBottom = savedStateHandle["slideFromBottom"]
                if (__slideFromBottom == null) {
                    throw IllegalArgumentException("Argument \"slideFromBottom\" of " +
                            "type boolean does not support null values")
                }
            } else {
                __slideFromBottom = false
            }
            // Each branch either assigned a Boolean or threw, so both locals smart-cast to the
            // non-null constructor parameters.
            return PaymentMethodFragmentArgs(__isOpenFromDeepLink, __slideFromBottom)
        }
    }
}
