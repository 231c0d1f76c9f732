/*
 * Rebuilds the top-up screen's arguments from either a Bundle or a SavedStateHandle, with the same
 * rules in both. amountTopup and amountFuel must be present and non-null. A missing source falls
 * back to TopupSource.DEFAULT, a missing topUpCancelRequestKey falls back to "KEY_TOP_UP_CANCEL",
 * and a missing insufficientBalanceData becomes null. A key that is present but holds null throws
 * IllegalArgumentException for every field except insufficientBalanceData.
 */
package com.alsaria.zap.payments.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.math.BigDecimal

data class TopupFragmentArgs(
    val amountTopup: BigDecimal,
    val amountFuel: BigDecimal,
    val source: TopupSource,
    val insufficientBalanceData: Parcelable?,
    val topUpCancelRequestKey: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TopupFragmentArgs {
            // The class loader is set before any read so that app-defined Parcelable values, such
            // as insufficientBalanceData, can be unmarshalled with this app's classes rather than
            // the framework's default loader.
            bundle.classLoader = TopupFragmentArgs::class.java.classLoader
            // source is read first. A missing key gives DEFAULT, but a key that exists and holds
            // null is an error.
            val source : TopupSource?
            if (bundle.containsKey("source")) {
                if (!Parcelable::class.java.isAssignableFrom(TopupSource::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
                    throw UnsupportedOperationException(TopupSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // bundle.get returns the raw stored value. If the key holds some other type, the
                // cast throws ClassCastException rather than the IllegalArgumentException below.
                source = bundle.get("source") as TopupSource?
                if (source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                source = TopupSource.DEFAULT
            }
            // amountTopup has no fallback, so a bundle without it fails here before amountFuel or
            // any later field is read.
            if (!bundle.containsKey("amountTopup")) {
                throw IllegalArgumentException("Required argument \"amountTopup\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The stored BigDecimal is used as it is. Its scale and sign are not checked, so
                // zero or negative amounts pass.
                val _amountTopup = bundle.get("amountTopup") as BigDecimal?
                if (_amountTopup == null) {
                    throw IllegalArgumentException("Argument \"amountTopup\" is marked as non-null but was passed a null value.")
                } else {
                    // The remaining fields are evaluated inside this constructor call in argument
                    // order, so a missing amountFuel throws only after source and amountTopup have
                    // already passed. For example, a bundle holding just amountTopup and
                    // amountFuel yields source DEFAULT, insufficientBalanceData null and
                    // topUpCancelRequestKey "KEY_TOP_UP_CANCEL".
                    return TopupFragmentArgs(
                        amountTopup = _amountTopup,
                        amountFuel = if (bundle.containsKey("amountFuel")) {
                            if (!Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) &&
                                !Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                                throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            }
                            val _amountFuel = bundle.get("amountFuel") as BigDecimal?
                            if (_amountFuel == null) {
                                throw IllegalArgumentException("Argument \"amountFuel\" is marked as non-null but was passed a null value.")
                            } else {
                                _amountFuel
                            }
                        } else {
                            // amountFuel is required just like amountTopup, so it has no default
                            // value.
                            throw IllegalArgumentException("Required argument \"amountFuel\" is missing and does not have an android:defaultValue")
                        },
                        source = source,
                        insufficientBalanceData = if (bundle.containsKey("insufficientBalanceData")) {
                            if (!Parcelable::class.java.isAssignableFrom(Parcelable::class.java) &&
                                !Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                                throw UnsupportedOperationException(Parcelable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            }
                            // Unlike the other fields, a present key holding null gives null here
                            // without an error, exactly as a missing key does.
                            bundle.get("insufficientBalanceData") as Parcelable?
                        } else null,
                        topUpCancelRequestKey = if (bundle.containsKey("topUpCancelRequestKey")) {
                            // getString returns null both for an explicit null and for a value
                            // that is not a String, so either case throws the same error here.
                            bundle.getString("topUpCancelRequestKey")
                                ?: throw IllegalArgumentException("Argument \"topUpCancelRequestKey\" is marked as non-null but was passed a null value.")
                        } else "KEY_TOP_UP_CANCEL"
                    )
                }
            }
        }

        /**
         * This follows the same rules and order as fromBundle, but reads from a SavedStateHandle,
         * so no class loader is set. A missing key is tested with contains before each read.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TopupFragmentArgs {
            val source : TopupSource?
            if (savedStateHandle.contains("source")) {
                if (!Parcelable::class.java.isAssignableFrom(TopupSource::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TopupSource::class.java)) {
                    throw UnsupportedOperationException(TopupSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A value of another type is not converted and fails when it is assigned to the
                // TopupSource? variable.
                source = savedStateHandle["source"]
                if (source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                }
            } else {
                source = TopupSource.DEFAULT
            }
            if (!savedStateHandle.contains("amountTopup")) {
                throw IllegalArgumentException("Required argument \"amountTopup\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The get call is typed as BigDecimal?, and a stored null reaches the check below
                // in the same way as in fromBundle.
                val _amountTopup = savedStateHandle.get<BigDecimal?>("amountTopup")
                if (_amountTopup == null) {
                    throw IllegalArgumentException("Argument \"amountTopup\" is marked as non-null but was passed a null value")
                } else {
                    return TopupFragmentArgs(
                        amountTopup = _amountTopup,
                        amountFuel = if (savedStateHandle.contains("amountFuel")) {
                            if (!Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) &&
                                !Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                                throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            }
                            // As in fromBundle, a present but null amountFuel throws, and so does
                            // a missing key in the else branch below.
                            val _amountFuel = savedStateHandle.get<BigDecimal?>("amountFuel")
                            if (_amountFuel == null) {
                                throw IllegalArgumentException("Argument \"amountFuel\" is marked as non-null but was passed a null value")
                            } else {
                                _amountFuel
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"amountFuel\" is missing and does not have an android:defaultValue")
                        },
                        source = source,
                        insufficientBalanceData = if (savedStateHandle.contains("insufficientBalanceData")) {
                            if (!Parcelable::class.java.isAssignableFrom(Parcelable::class.java) &&
                                !Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                                throw UnsupportedOperationException(Parcelable::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            }
                            // An absent key and a stored null both end up as null
                            // insufficientBalanceData.
                            savedStateHandle.get<Parcelable?>("insufficientBalanceData")
                        } else null,
                        topUpCancelRequestKey = if (savedStateHandle.contains("topUpCancelRequestKey")) {
                            // Only a stored null reaches this throw, because a missing key takes
                            // the "KEY_TOP_UP_CANCEL" branch instead.
                            savedStateHandle.get<String?>("topUpCancelRequestKey")
                                ?: throw IllegalArgumentException("Argument \"topUpCancelRequestKey\" is marked as non-null but was passed a null value")
                        } else "KEY_TOP_UP_CANCEL"
                    )
                }
            }
        }
    }
}
