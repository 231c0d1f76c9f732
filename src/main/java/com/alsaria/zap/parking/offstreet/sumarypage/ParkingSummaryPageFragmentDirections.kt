/*
 * Builds navigation actions that start from the parking summary page. Each public factory wraps
 * its arguments in a private NavDirections holder. That holder's actionId picks the navigation
 * action, and its arguments getter packs the values into a Bundle. The disrupted-lanes action
 * carries a location name and an array of lane strings. The self-voided-failed action carries one
 * SessionInfo, stored as Parcelable or Serializable depending on which interface that type
 * implements. Equality and hashing go by argument values, so two actions built from the same
 * content compare equal.
 */
package com.alsaria.zap.parking.offstreet.sumarypage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.SessionInfo
import java.io.Serializable

/**
 * The constructor is private, so the class is never instantiated and only its companion factories
 * are used.
 */
class ParkingSummaryPageFragmentDirections private constructor() {
    /**
     * An array property in a data class compares by reference, so equals, hashCode and toString
     * are overridden below to work on the array's contents.
     */
    private data class ActionParkingSummaryPageFragmentToParkingDisruptedLanesBottomSheetDialogFragment(
        val parkingLocationName: String,
        val disruptedLaneList: Array<String>,
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_parkingSummaryPageFragment_to_parkingDisruptedLanesBottomSheetDialogFragment

        /**
         * A new Bundle is built on every read of this property. Both values are stored under keys
         * that match the property names.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("parkingLocationName", this.parkingLocationName)
                result.putStringArray("disruptedLaneList", this.disruptedLaneList)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionParkingSummaryPageFragmentToParkingDisruptedLanesBottomSheetDialogFragment) return false
            if (parkingLocationName != other.parkingLocationName) return false
            // Lane arrays are equal only when they hold the same strings in the same order.
            if (!disruptedLaneList.contentEquals(other.disruptedLaneList)) return false
            return true
        }

        override fun hashCode(): Int {
            var result = parkingLocationName.hashCode()
            // contentHashCode keeps the hash consistent with the content-based equals, so equal
            // actions always hash alike.
            result = 31 * result + disruptedLaneList.contentHashCode()
            return result
        }

        override fun toString(): String {
            return "ActionParkingSummaryPageFragmentToParkingDisruptedLanesBottomSheetDialogFragment(parkingLocationName=$parkingLocationName, disruptedLaneList=${disruptedLaneList.contentToString()})"
        }
    }

    private data class ActionParkingSummaryPageFragmentToSelfVoidedFailedFragment(
        val sessionInfo: SessionInfo,
    ) : NavDirections {
        override val actionId: Int = R.id.action_parkingSummaryPageFragment_to_selfVoidedFailedFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared SessionInfo class, not on the instance, so the
                // branch is fixed by that type. Parcelable wins when both interfaces apply.
                if (Parcelable::class.java.isAssignableFrom(SessionInfo::class.java)) {
                    result.putParcelable("sessionInfo", this.sessionInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SessionInfo::class.java)) {
                    result.putSerializable("sessionInfo", this.sessionInfo as Serializable)
                } else {
                    // This exception is thrown when arguments is read, not when the action is
                    // created.
                    throw UnsupportedOperationException(SessionInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionParkingSummaryPageFragmentToSelfVoidedFailedFragment) return false
            if (sessionInfo != other.sessionInfo) return false
            return true
        }

        override fun hashCode(): Int {
            return sessionInfo.hashCode()
        }

        override fun toString(): String {
            return "ActionParkingSummaryPageFragmentToSelfVoidedFailedFragment(sessionInfo=$sessionInfo)"
        }
    }

    companion object {
        /**
         * The return type is the NavDirections interface, which keeps the private holder class
         * hidden from callers.
         */
        fun actionParkingSummaryPageFragmentToParkingDisruptedLanesBottomSheetDialogFragment(
            parkingLocationName: String,
            disruptedLaneList: Array<String>,
        ): androidx.navigation.NavDirections =
                ActionParkingSummaryPageFragmentToParkingDisruptedLanesBottomSheetDialogFragment(parkingLocationName, disruptedLaneList)

        /**
         * The given SessionInfo is held as is, and it is only converted into a Bundle entry once
         * arguments is read.
         */
        fun actionParkingSummaryPageFragmentToSelfVoidedFailedFragment(sessionInfo: SessionInfo):
                androidx.navigation.NavDirections =
                ActionParkingSummaryPageFragmentToSelfVoidedFailedFragment(sessionInfo)
    }
}
