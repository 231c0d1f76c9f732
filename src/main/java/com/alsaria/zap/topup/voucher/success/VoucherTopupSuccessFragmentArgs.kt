/*
 * Carries the success screen's one required argument, an array of RedeemInfoItem, and rebuilds it
 * from either a Bundle or a SavedStateHandle. Both factories throw IllegalArgumentException when
 * the key is absent or holds null. Both cast every stored Parcelable to RedeemInfoItem, so an
 * element of any other type throws ClassCastException. Equality and hashing use the array
 * contents, because the data-class defaults would compare array references.
 */
package com.alsaria.zap.topup.voucher.success

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VoucherTopupSuccessFragmentArgs(val items: Array<RedeemInfoItem>) : NavArgs {

    /**
     * Equality compares the array contents, as hashCode hashes them.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoucherTopupSuccessFragmentArgs) return false

        if (!items.contentEquals(other.items)) return false

        return true
    }

    override fun hashCode(): Int {
        return items.contentHashCode()
    }

    companion object {
        @JvmStatic
        @Suppress("deprecation", "unchecked_cast")
        fun fromBundle(bundle: Bundle): VoucherTopupSuccessFragmentArgs {
            // Sets the class loader before reading, so the Bundle can find RedeemInfoItem's class
            // when it unparcels the array.
            bundle.classLoader = VoucherTopupSuccessFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("items")) {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            // getParcelableArray yields Array<Parcelable>, so each entry is cast and the result is
            // copied into a typed array.
            val items = bundle.getParcelableArray("items")?.map {
                it as RedeemInfoItem
            }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
            return VoucherTopupSuccessFragmentArgs(items)
        }

        @Suppress("unchecked_cast")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VoucherTopupSuccessFragmentArgs {
            if (!savedStateHandle.contains("items")) {
                throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
            }
            // The generic Array<Parcelable> type is not checked at runtime; the cast on each
            // element is what enforces the type.
            val items = savedStateHandle.get<Array<Parcelable>>("items")?.map {
                it as RedeemInfoItem
            }?.toTypedArray()
                ?: throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value")
            return VoucherTopupSuccessFragmentArgs(items)
        }
    }
}
