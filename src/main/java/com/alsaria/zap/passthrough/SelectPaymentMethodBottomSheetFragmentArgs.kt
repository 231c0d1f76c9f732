/*
 * Holds the navigation arguments of the payment method bottom sheet and rebuilds them from either
 * a Bundle or a SavedStateHandle. Both factories treat each key the same way: an absent key takes
 * the constructor's default, and a present key is cast to its type. Null is rejected for source
 * and addEditCardStatus but accepted for the two nullable arguments. Before each object is read, a
 * reflective check requires its type to be Parcelable or Serializable and throws
 * UnsupportedOperationException otherwise.
 */
package com.alsaria.zap.passthrough

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuel.purchase.select.FuelSubsidyPaymentMethodRule
import com.alsaria.zap.payments.addcard.AddEditCardStatus
import java.io.Serializable

/**
 * These defaults mirror the fallbacks that both factories use for absent keys, so a change to one
 * default has to be made in all three places.
 */
data class SelectPaymentMethodBottomSheetFragmentArgs(
    val source: PassThroughSource = com.alsaria.zap.passthrough.PassThroughSource.HOME,
    val isCashWalletAdded: Boolean = false,
    val isCashWalletSelected: Boolean = false,
    val addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
    val smartpayRestrictionStatus: SmartpayRestrictionStatus? = null,
    val fuelSubsidyPaymentMethodRule: FuelSubsidyPaymentMethodRule? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectPaymentMethodBottomSheetFragmentArgs {
            // Points the bundle at this class's loader so that get can unmarshal the app's own
            // types, such as the source enum and the status classes.
            bundle.classLoader = SelectPaymentMethodBottomSheetFragmentArgs::class.java.classLoader
            val __source : PassThroughSource?
            if (bundle.containsKey("source")) {
                // PassThroughSource is an enum, and Java enums implement Serializable, so this
                // check passes and the else branch cannot run for this key.
                if (Parcelable::class.java.isAssignableFrom(PassThroughSource::class.java) || Serializable::class.java.isAssignableFrom(PassThroughSource::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException,
                    // while a stored null gets through the cast and is rejected just below.
                    __source = bundle.get("source") as PassThroughSource?
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PassThroughSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key falls back to HOME, the same as the constructor default.
                __source = com.alsaria.zap.passthrough.PassThroughSource.HOME
            }
            val __isCashWalletAdded : Boolean
            if (bundle.containsKey("isCashWalletAdded")) {
                // Bundle.getBoolean returns false when the stored value is null or not a boolean,
                // so this argument never fails here and is false in every case except a stored
                // true.
                __isCashWalletAdded = bundle.getBoolean("isCashWalletAdded")
            } else {
                __isCashWalletAdded = false
            }
            val __isCashWalletSelected : Boolean
            if (bundle.containsKey("isCashWalletSelected")) {
                __isCashWalletSelected = bundle.getBoolean("isCashWalletSelected")
            } else {
                __isCashWalletSelected = false
            }
            val __addEditCardStatus : AddEditCardStatus?
            if (bundle.containsKey("addEditCardStatus")) {
                if (Parcelable::class.java.isAssignableFrom(AddEditCardStatus::class.java) ||
						Serializable::class.java.isAssignableFrom(AddEditCardStatus::class.java)) {
                    // A stored null is rejected with IllegalArgumentException; DEFAULT is used
                    // only when the key is absent.
                    __addEditCardStatus = bundle.get("addEditCardStatus") as AddEditCardStatus?
                    if (__addEditCardStatus == null) {
                        throw
								IllegalArgumentException("Argument \"addEditCardStatus\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw
							UnsupportedOperationException(AddEditCardStatus::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __addEditCardStatus = AddEditCardStatus.DEFAULT
            }
            val __smartpayRestrictionStatus : SmartpayRestrictionStatus?
            if (bundle.containsKey("smartpayRestrictionStatus")) {
                if (Parcelable::class.java.isAssignableFrom(SmartpayRestrictionStatus::class.java) ||
						Serializable::class.java.isAssignableFrom(SmartpayRestrictionStatus::class.java)) {
                    // Unlike source and addEditCardStatus, a null stored under this key is
                    // accepted and passed through unchanged.
                    __smartpayRestrictionStatus = bundle.get("smartpayRestrictionStatus") as SmartpayRestrictionStatus?
                } else {
                    throw UnsupportedOperationException(SmartpayRestrictionStatus::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __smartpayRestrictionStatus = null
            }
            val __fuelSubsidyPaymentMethodRule : FuelSubsidyPaymentMethodRule?
            if (bundle.containsKey("fuelSubsidyPaymentMethodRule")) {
                if (Parcelable::class.java.isAssignableFrom(FuelSubsidyPaymentMethodRule::class.java) ||
                    Serializable::class.java.isAssignableFrom(FuelSubsidyPaymentMethodRule::class.java)
                ) {
                    // Null is accepted here too, and an absent key also yields null.
                    __fuelSubsidyPaymentMethodRule = bundle.get("fuelSubsidyPaymentMethodRule") as FuelSubsidyPaymentMethodRule?
                } else {
                    throw UnsupportedOperationException(
                        FuelSubsidyPaymentMethodRule::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __fuelSubsidyPaymentMethodRule = null
            }
            // The arguments are positional and follow the constructor order: source, the two
            // wallet flags, card status, restriction status, then subsidy rule.
            return SelectPaymentMethodBottomSheetFragmentArgs(__source, __isCashWalletAdded,
					__isCashWalletSelected, __addEditCardStatus, __smartpayRestrictionStatus, __fuelSubsidyPaymentMethodRule)
        }

        /**
         * Uses the same keys, defaults and null rules as fromBundle, with one difference: for the
         * two boolean keys, a stored null throws instead of becoming false.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectPaymentMethodBottomSheetFragmentArgs {
            val __source : PassThroughSource?
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(PassThroughSource::class.java) ||
						Serializable::class.java.isAssignableFrom(PassThroughSource::class.java)) {
                    __source = savedStateHandle.get<PassThroughSource?>("source")
                    if (__source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw
							UnsupportedOperationException(PassThroughSource::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __source = com.alsaria.zap.passthrough.PassThroughSource.HOME
            }
            val __isCashWalletAdded : Boolean?
            if (savedStateHandle.contains("isCashWalletAdded")) {
                // For example, a handle that holds "isCashWalletAdded" mapped to null throws
                // IllegalArgumentException here, whereas fromBundle would read the same entry as
                // false.
                __isCashWalletAdded = savedStateHandle.get<Boolean>("isCashWalletAdded")
                if (__isCashWalletAdded == null) {
                    throw IllegalArgumentException("Argument \"isCashWalletAdded\" of type boolean does not support null values")
                }
            } else {
                __isCashWalletAdded = false
            }
            val __isCashWalletSelected : Boolean?
            if (savedStateHandle.contains("isCashWalletSelected")) {
                __isCashWalletSelected = savedStateHandle.get<Boolean>("isCashWalletSelected")
                if (__isCashWalletSelected == null) {
                    throw IllegalArgumentException("Argument \"isCashWalletSelected\" of type boolean does not support null values")
                }
            } else {
                __isCashWalletSelected = false
            }
            val __addEditCardStatus : AddEditCardStatus?
            if (savedStateHandle.contains("addEditCardStatus")) {
                if (Parcelable::class.java.isAssignableFrom(AddEditCardStatus::class.java) ||
						Serializable::class.java.isAssignableFrom(AddEditCardStatus::class.java)) {
                    // Like source, a null stored for this key throws rather than falling back to
                    // DEFAULT.
                    __addEditCardStatus = savedStateHandle.get<AddEditCardStatus?>("addEditCardStatus")
                    if (__addEditCardStatus == null) {
                        throw
								IllegalArgumentException("Argument \"addEditCardStatus\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw
							UnsupportedOperationException(AddEditCardStatus::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __addEditCardStatus = AddEditCardStatus.DEFAULT
            }
            val __smartpayRestrictionStatus : SmartpayRestrictionStatus?
            if (savedStateHandle.contains("smartpayRestrictionStatus")) {
                if (Parcelable::class.java.isAssignableFrom(SmartpayRestrictionStatus::class.java) ||
						Serializable::class.java.isAssignableFrom(SmartpayRestrictionStatus::class.java)) {
                    // A stored null is kept, matching fromBundle for this key.
                    __smartpayRestrictionStatus =
							savedStateHandle.get<SmartpayRestrictionStatus?>("smartpayRestrictionStatus")
                } else {
                    throw UnsupportedOperationException(SmartpayRestrictionStatus::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __smartpayRestrictionStatus = null
            }
            val __fuelSubsidyPaymentMethodRule : FuelSubsidyPaymentMethodRule?
            if (savedStateHandle.contains("fuelSubsidyPaymentMethodRule")) {
                if (Parcelable::class.java.isAssignableFrom(FuelSubsidyPaymentMethodRule::class.java) ||
                    Serializable::class.java.isAssignableFrom(FuelSubsidyPaymentMethodRule::class.java)
                ) {
                    // Null is accepted here as well, so this argument is null whether the key is
                    // absent or holds null.
                    __fuelSubsidyPaymentMethodRule =
                        savedStateHandle.get<FuelSubsidyPaymentMethodRule?>("fuelSubsidyPaymentMethodRule")
                } else {
                    throw UnsupportedOperationException(
                        FuelSubsidyPaymentMethodRule::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __fuelSubsidyPaymentMethodRule = null
            }
            // Builds the result in the same positional order as fromBundle.
            return SelectPaymentMethodBottomSheetFragmentArgs(__source, __isCashWalletAdded,
					__isCashWalletSelected, __addEditCardStatus, __smartpayRestrictionStatus, __fuelSubsidyPaymentMethodRule)
        }
    }
}
