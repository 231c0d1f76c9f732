/*
 * Holds the navigation arguments for the pay-to-account screen and rebuilds them from a fragment's
 * argument Bundle or from a SavedStateHandle. Both factories require accountNumber to be present
 * and non-null, and both fall back to false when isFromSelectTopupMethod is absent. equals and
 * hashCode cover both fields, so two instances with the same account and flag compare equal and
 * hash alike.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

class DuitNowPayToAccountFragmentArgs(
    val accountNumber: String,
    val isFromSelectTopupMethod: Boolean = false,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        other as DuitNowPayToAccountFragmentArgs

        if (accountNumber != other.accountNumber) {
            return false
        }
        if (isFromSelectTopupMethod != other.isFromSelectTopupMethod) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        // This uses the usual 31-multiplier combine. The flag's hash is folded into the account
        // hash, so the same account with a different flag almost always hashes differently.
        result = 31 * result + isFromSelectTopupMethod.hashCode()
        return result
    }

    override fun toString(): String {
        return "DuitNowPayToAccountFragmentArgs(accountNumber=$accountNumber, isFromSelectTopupMethod=$isFromSelectTopupMethod)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DuitNowPayToAccountFragmentArgs {
            // The bundle's class loader is set before any value is read, so stored values
            // unmarshal with this module's classes.
            bundle.classLoader = DuitNowPayToAccountFragmentArgs::class.java.classLoader
            val accountNumber: String?
            if (bundle.containsKey("accountNumber")) {
                accountNumber = bundle.getString("accountNumber")
                // A key that is present but holds null is rejected just like a missing key. An
                // empty string passes.
                if (accountNumber == null) {
                    throw IllegalArgumentException("Argument \"accountNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountNumber\" is missing and does not have an android:defaultValue")
            }
            val isFromSelectTopupMethod: Boolean
            // A missing flag becomes false, which matches the constructor's default.
            if (bundle.containsKey("isFromSelectTopupMethod")) {
                isFromSelectTopupMethod = bundle.getBoolean("isFromSelectTopupMethod")
            } else {
                isFromSelectTopupMethod = false
            }
            return DuitNowPayToAccountFragmentArgs(accountNumber, isFromSelectTopupMethod)
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DuitNowPayToAccountFragmentArgs {
            val accountNumber: String?
            if (savedStateHandle.contains("accountNumber")) {
                accountNumber = savedStateHandle["accountNumber"]
                if (accountNumber == null) {
                    throw IllegalArgumentException("Argument \"accountNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountNumber\" is missing and does not have an android:defaultValue")
            }
            val isFromSelectTopupMethod: Boolean
            if (savedStateHandle.contains("isFromSelectTopupMethod")) {
                // Unlike the Bundle path, a stored null flag throws here instead of being read as
                // false.
                isFromSelectTopupMethod = savedStateHandle.get<Boolean>("isFromSelectTopupMethod")
                    ?: throw IllegalArgumentException("Argument \"isFromSelectTopupMethod\" of type boolean does not support null values")
            } else {
                isFromSelectTopupMethod = false
            }
            return DuitNowPayToAccountFragmentArgs(accountNumber, isFromSelectTopupMethod)
        }
    }
}
