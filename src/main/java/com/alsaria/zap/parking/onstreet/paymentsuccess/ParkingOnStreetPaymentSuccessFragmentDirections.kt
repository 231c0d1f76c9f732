/*
 * Builds the two navigation requests the payment success screen can issue: one to the
 * add-more-time bottom sheet and one to the setup page. Each request is a private value class that
 * exposes the action's resource id and a Bundle of its arguments. That Bundle is rebuilt from the
 * stored fields on every read of arguments. Callers get these requests only through the two
 * companion factories, typed as NavDirections. Both classes replace the data class equality,
 * hashing and text form; in the first class this makes the duration array compare and print by its
 * content.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.ParkingUserSession

/**
 * The private constructor leaves the companion object as the only entry point, and no instance of
 * the outer class is created.
 */
class ParkingOnStreetPaymentSuccessFragmentDirections private constructor() {
    private data class ActionToParkingAddMoreTimeBottomSheetFragment(
        private val parkingUserSession: ParkingUserSession,
        private val durations: Array<DurationData>,
        private val currentDurationDataSelected: DurationData,
        private val checkInsufficientBalance: Boolean,
        private val reqReferenceId: String,
        private val source: ParkingOnStreetPaymentSuccessFragment.Source
    ) : NavDirections {
        /**
         * This is the resource id of the navigation action the controller resolves to reach the
         * bottom sheet, so it must match an action defined for this screen in the navigation
         * graph.
         */
        override val actionId: Int =
                R.id.actionParkingOnStreetPaymentSuccessToParkingAddMoreTimeBottomSheetFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each object argument is written as Parcelable if its class allows it, else as
                // Serializable, else reading arguments throws. The checks use the declared
                // classes, so the branch taken is the same on every call.
                if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
                    result.putParcelable("parkingUserSession",
                            this.parkingUserSession as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
                    result.putSerializable("parkingUserSession",
                            this.parkingUserSession as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(ParkingUserSession::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // putParcelableArray accepts this array only because DurationData is Parcelable,
                // which also means currentDurationDataSelected below is written with
                // putParcelable.
                result.putParcelableArray("durations", this.durations)
                if (Parcelable::class.java.isAssignableFrom(DurationData::class.java)) {
                    result.putParcelable("currentDurationDataSelected",
                            this.currentDurationDataSelected as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(DurationData::class.java)) {
                    result.putSerializable("currentDurationDataSelected",
                            this.currentDurationDataSelected as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(DurationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("checkInsufficientBalance", this.checkInsufficientBalance)
                result.putString("reqReferenceId", this.reqReferenceId)
                if (Parcelable::class.java.isAssignableFrom(
                                ParkingOnStreetPaymentSuccessFragment.Source::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(
                                ParkingOnStreetPaymentSuccessFragment.Source::class.java)) {
                    result.putSerializable("source", this.source as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(
                            ParkingOnStreetPaymentSuccessFragment.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Equality is written by hand because a data class compares array properties by reference.
         * Arrays.equals makes two requests built with separate arrays of equal DurationData
         * elements compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToParkingAddMoreTimeBottomSheetFragment) return false
            if (parkingUserSession != other.parkingUserSession) return false
            if (!java.util.Arrays.equals(durations, other.durations)) return false
            if (currentDurationDataSelected != other.currentDurationDataSelected) return false
            if (checkInsufficientBalance != other.checkInsufficientBalance) return false
            if (reqReferenceId != other.reqReferenceId) return false
            if (source != other.source) return false
            return true
        }

        override fun hashCode(): Int {
            var result = parkingUserSession.hashCode()
            // Arrays.hashCode hashes the array contents so that the hash agrees with equals. Each
            // field is folded in with the usual multiplier of 31, and the Boolean contributes 1231
            // for true or 1237 for false.
            result = 31 * result + java.util.Arrays.hashCode(durations)
            result = 31 * result + currentDurationDataSelected.hashCode()
            result = 31 * result + checkInsufficientBalance.hashCode()
            result = 31 * result + reqReferenceId.hashCode()
            result = 31 * result + source.hashCode()
            return result
        }

        override fun toString():
                String {
            // Arrays.toString prints the durations element by element instead of an array identity
            // string.
            return "ActionParkingOnStreetPaymentSuccessFragmentToParkingAddMoreTimeBottomSheetFragment(parkingUserSession=$parkingUserSession, durations=${java.util.Arrays.toString(durations)}, currentDurationDataSelected=$currentDurationDataSelected, checkInsufficientBalance=$checkInsufficientBalance, reqReferenceId=$reqReferenceId, source=$source)"
        }
    }

    /**
     * Carries only the setup page's Source, which defaults to HOURLY_PARKING when the caller omits
     * it.
     */
    private data class ActionToParkingOnStreetSetupPageFragment(
        private val source: ParkingOnStreetSetupPageFragment.Source =
                ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING
    ) : NavDirections {
        override val actionId: Int =
                R.id.actionParkingOnStreetPaymentSuccessToParkingOnStreetSetupPageFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(
                                ParkingOnStreetSetupPageFragment.Source::class.java)) {
                    result.putParcelable("source", this.source as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(
                                ParkingOnStreetSetupPageFragment.Source::class.java)) {
                    result.putSerializable("source", this.source as java.io.Serializable)
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || other !is ActionToParkingOnStreetSetupPageFragment) return false
            if (source != other.source) return false
            return true
        }

        override fun hashCode(): Int {
            // Equality and hash depend only on source, so two requests with the same source are
            // interchangeable.
            var result = source.hashCode()

            return result
        }

        override fun toString(): String {
            return "ActionParkingOnStreetPaymentSuccessFragmentToParkingOnStreetSetupPageFragment(source=$source)"
        }
    }

    companion object {
        /**
         * Returns the request typed as NavDirections, so callers can pass it to navigate without
         * seeing the private class. All six values are required and non-null.
         */
        fun
                actionParkingOnStreetPaymentSuccessFragmentToParkingAddMoreTimeBottomSheetFragment(
                        parkingUserSession: ParkingUserSession,
                        durations: Array<DurationData>,
                        currentDurationDataSelected: DurationData,
                        checkInsufficientBalance: Boolean,
                        reqReferenceId: String,
                        source: ParkingOnStreetPaymentSuccessFragment.Source
                ): NavDirections =
                ActionToParkingAddMoreTimeBottomSheetFragment(parkingUserSession, durations,
                                                              currentDurationDataSelected,
                                                              checkInsufficientBalance,
                                                              reqReferenceId, source)

        /**
         * Calling this without an argument opens the setup page with HOURLY_PARKING as its source.
         */
        fun
                actionParkingOnStreetPaymentSuccessFragmentToParkingOnStreetSetupPageFragment(
                        source: ParkingOnStreetSetupPageFragment.Source =
                                ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING
                ): NavDirections = ActionToParkingOnStreetSetupPageFragment(source)
    }
}
