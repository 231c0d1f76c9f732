/*
 * Carries the four arguments of the top-up method selection screen and moves them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. toBundle writes each field under its
 * property name, and fromBundle and fromSavedStateHandle read the same keys back, so a key renamed
 * in one place must be renamed in all three. Only selectedAmount is required: a missing source
 * falls back to TopupSource.DEFAULT and missing strings become null, while a missing or null
 * amount, or an explicitly null source, throws IllegalArgumentException.
 */
package com.alsaria.zap.payments.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.math.BigDecimal

/**
 * Parameter order matters: both factory methods build the instance positionally, with
 * selectedAmount first and source second.
 */
data class TopupSelectMethodFragmentArgs(
    val selectedAmount: BigDecimal,
    val source: TopupSource = TopupSource.DEFAULT,
    val incentivisedTopupImageUrl: String? = null,
    val incentivisedTopupDescription: String? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // TopupSource is an enum, and every Kotlin enum is Serializable but not Parcelable, so
        // this test fails and the next branch stores source with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        }
        // BigDecimal is Serializable and not Parcelable, so the amount goes through
        // putSerializable; the throwing branch is reached only if that stops holding.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putParcelable("selectedAmount", this.selectedAmount as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putSerializable("selectedAmount", this.selectedAmount as Serializable)
        } else {
            throw UnsupportedOperationException(
                BigDecimal::class.java.name
                    + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // putString accepts null, so a null URL or description is stored as a null entry under its
        // key rather than omitted, and fromBundle then finds the key and reads null back.
        result.putString("incentivisedTopupImageUrl", this.incentivisedTopupImageUrl)
        result.putString("incentivisedTopupDescription", this.incentivisedTopupDescription)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    @SuppressWarnings("unchecked")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopupSelectMethodFragmentArgs {
            // Sets the class loader the Bundle uses when it unmarshals stored objects, so app
            // classes stored in it, such as TopupSource, can be resolved when read.
            bundle.setClassLoader(TopupSelectMethodFragmentArgs::class.java.classLoader)
            val __source : TopupSource?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(TopupSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
                    // The key exists, but its value may still be null, and a value of another type
                    // stored under this key fails this cast with ClassCastException.
                    __source = bundle.get("source") as TopupSource?
                } else {
                    throw UnsupportedOperationException(TopupSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, unlike an absent key, which falls back
                // to DEFAULT below.
                if (__source == null) {
                    throw IllegalArgumentException(
                        "Argument \"source\" is marked as non-null but was passed a null" +
                                " value."
                    )
                }
            } else {
                __source = TopupSource.DEFAULT
            }
            val __selectedAmount : BigDecimal?
            if (bundle.containsKey("selectedAmount")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    __selectedAmount = bundle.get("selectedAmount") as BigDecimal?
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectedAmount == null) {
                    throw IllegalArgumentException(
                        "Argument \"selectedAmount\" is marked as non-null but was passed a null" +
                                " value."
                    )
                }
            } else {
                // selectedAmount has no default, so a Bundle without it cannot produce args; for
                // example a Bundle holding only source=HOME throws here, while one holding only
                // selectedAmount=50 yields (50, DEFAULT, null, null).
                throw IllegalArgumentException(
                    "Required argument \"selectedAmount\" is missing and does not have an" +
                            " android:defaultValue"
                )
            }
            val __incentivisedTopupImageUrl : String?
            if (bundle.containsKey("incentivisedTopupImageUrl")) {
                // getString returns null both for a stored null and for a non-String value under
                // this key.
                __incentivisedTopupImageUrl = bundle.getString("incentivisedTopupImageUrl")
            } else {
                __incentivisedTopupImageUrl = null
            }
            val __incentivisedTopupDescription : String?
            if (bundle.containsKey("incentivisedTopupDescription")) {
                __incentivisedTopupDescription = bundle.getString("incentivisedTopupDescription")
            } else {
                __incentivisedTopupDescription = null
            }

            return TopupSelectMethodFragmentArgs(__selectedAmount, __source,
                    __incentivisedTopupImageUrl, __incentivisedTopupDescription)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, applying the same keys, the same DEFAULT
         * fallback for source and the same rules for missing or null values.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TopupSelectMethodFragmentArgs {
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
                    throw IllegalArgumentException(
                        "Argument \"source\" is marked as non-null but was passed a null" +
                                " value"
                    )
                }
            } else {
                __source = TopupSource.DEFAULT
            }
            val __selectedAmount : BigDecimal?
            if (savedStateHandle.contains("selectedAmount")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    __selectedAmount = savedStateHandle.get<BigDecimal?>("selectedAmount")
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectedAmount == null) {
                    throw IllegalArgumentException(
                        "Argument \"selectedAmount\" is marked as non-null but was passed a null" +
                                " value"
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"selectedAmount\" is missing and does not have an" +
                            " android:defaultValue"
                )
            }
            val __incentivisedTopupImageUrl : String?
            if (savedStateHandle.contains("incentivisedTopupImageUrl")) {
                __incentivisedTopupImageUrl =
                    savedStateHandle.get<String?>("incentivisedTopupImageUrl")
            } else {
                __incentivisedTopupImageUrl = null
            }
            val __incentivisedTopupDescription : String?
            if (savedStateHandle.contains("incentivisedTopupDescription")) {
                __incentivisedTopupDescription =
                    savedStateHandle.get<String?>("incentivisedTopupDescription")
            } else {
                __incentivisedTopupDescription = null
            }

            return TopupSelectMethodFragmentArgs(__selectedAmount, __source,
                    __incentivisedTopupImageUrl, __incentivisedTopupDescription)
        }
    }
}
