/*
 * Holds the two navigation arguments for the payment history screen and rebuilds them from either
 * a Bundle or a SavedStateHandle. Both factories read the keys "source" and "isSlideFromBottom",
 * fall back to NONE and false when a key is absent, and reject a key that is present but holds
 * null with IllegalArgumentException. equals, hashCode and toString all cover the same two fields,
 * so instances built from equal inputs compare equal.
 */
package com.alsaria.zap.payments.history

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * These defaults match the fallbacks the factories use, so a no-argument instance equals one read
 * from an empty Bundle.
 */
class PaymentHistoryFragmentArgs(
    val source: PaymentHistoryFragment.Source = PaymentHistoryFragment.Source.NONE,
    val slideFromBottom: Boolean = false
) : NavArgs {

    @Suppress("DEPRECATION")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentHistoryFragmentArgs) return false
        if (source != other.source) return false
        if (slideFromBottom != other.slideFromBottom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // The fields are combined with the usual multiplier of 31, so reordering them changes hash
        // values but not equality.
        result = 31 * result + slideFromBottom.hashCode()
        return result
    }

    @Suppress("DEPRECATION")
    override fun toString(): String {
        // The label uses the key name isSlideFromBottom rather than the property name
        // slideFromBottom.
        return "PaymentHistoryFragmentArgs(source=" + source + ", isSlideFromBottom=" + slideFromBottom + ")"
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): PaymentHistoryFragmentArgs {
            // The class loader is set before any read so the stored Source can be unmarshalled
            // with this app's classes.
            bundle.classLoader = PaymentHistoryFragmentArgs::class.java.classLoader
            val source : PaymentHistoryFragment.Source
            if (bundle.containsKey("source")) {
                // This is only a type check on Source. If Source is neither Parcelable nor
                // Serializable, the method throws even though the key exists.
                if (Parcelable::class.java.isAssignableFrom(PaymentHistoryFragment.Source::class.java) || Serializable::class.java.isAssignableFrom(
                        PaymentHistoryFragment.Source::class.java
                    )
                ) {
                    // The cast is to a nullable type followed by an elvis throw, so a key mapped
                    // to null fails instead of becoming NONE.
                    source = bundle.get("source") as PaymentHistoryFragment.Source?
                        ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PaymentHistoryFragment.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                source = PaymentHistoryFragment.Source.NONE
            }
            val slideFromBottom : Boolean
            if (bundle.containsKey("isSlideFromBottom")) {
                slideFromBottom = bundle.getBoolean("isSlideFromBottom")
            } else {
                slideFromBottom = false
            }
            return PaymentHistoryFragmentArgs(source, slideFromBottom)
        }

        @Suppress("DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentHistoryFragmentArgs {
            val source : PaymentHistoryFragment.Source?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentHistoryFragment.Source::class.java) || Serializable::class.java.isAssignableFrom(
                        PaymentHistoryFragment.Source::class.java
                    )
                ) {
                    // No class loader is set on this path. The handle's stored value is read
                    // as-is, and null is rejected below.
                    source = savedStateHandle["source"]
                    if (source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(PaymentHistoryFragment.Source::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                source = PaymentHistoryFragment.Source.NONE
            }
            val slideFromBottom : Boolean?
            if (savedStateHandle.contains("isSlideFromBottom")) {
                // A present key holding null is rejected, while an absent key falls back to false,
                // as in fromBundle.
                slideFromBottom = savedStateHandle["isSlideFromBottom"]
                if (slideFromBottom == null) {
                    throw IllegalArgumentException("Argument \"isSlideFromBottom\" of type boolean does not support null values")
                }
            } else {
                slideFromBottom = false
            }
            // After the null checks above, smart casts let the nullable locals pass as non-null
            // constructor arguments.
            return PaymentHistoryFragmentArgs(source, slideFromBottom)
        }
    }
}
