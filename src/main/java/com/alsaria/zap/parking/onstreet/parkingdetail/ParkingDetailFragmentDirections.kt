/*
 * Builds the navigation requests that the parking detail screen can issue for androidx Navigation,
 * one for each outgoing action. Each companion factory takes the destination's arguments and fills
 * any omitted ones with defaults. It then wraps them in a private data class that implements
 * NavDirections. A caller hands the result to a NavController, which reads actionId to find the
 * action and reads arguments to get the Bundle for the destination. Each arguments getter writes
 * every value under a fixed string key. For object values it picks putParcelable or
 * putSerializable at run time by checking which interface the declared type implements.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.parking.onstreet.parkingpaymentfailed.ParkingPaymentFailedFragment
import com.alsaria.zap.parking.onstreet.paymentsuccess.ParkingOnStreetPaymentSuccessFragment
import com.alsaria.zap.parking.onstreet.searchlocation.SearchParkingOnStreetFragment
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment
import java.io.Serializable
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.EzklParkingZone
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.parking.streetparking.ZoneMapping

/**
 * The private constructor means no instance is ever made. The class only groups the companion
 * factories, and callers get every direction through them.
 */
class ParkingDetailFragmentDirections private constructor() {
    /**
     * Each factory returns the plain NavDirections interface. The private data classes below stay
     * hidden, so a caller cannot read the stored arguments back except through the Bundle.
     */
    companion object {
        /**
         * Every parameter is optional: source defaults to HOURLY_PARKING and navigationType to
         * EXISTING_SEARCH_PAGE. Location and street parking data can each be passed as an object,
         * a string, or both. Neither form is derived from the other here, so a caller must keep
         * them consistent.
         */
        fun actionParkingDetailFragmentToSearchParkingOnStreetFragment(
                location: UserLocation? = null,
                locationString: String? = null,
                councilId: String? = null,
                councilName: String? = null,
                masterCouncilName: String? = null,
                source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
                streetParkingData: StreetParkingData? = null,
                streetParkingDataString: String? = null,
                navigationType: SearchParkingOnStreetFragment.StreetSearchPageNavigationType =
                    SearchParkingOnStreetFragment.StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE,
        ): NavDirections = ActionSearchParkingOnStreet(
                location = location,
                locationString = locationString,
                councilId = councilId,
                councilName = councilName,
                masterCouncilName = masterCouncilName,
                source = source,
                streetParkingData = streetParkingData,
                streetParkingDataString = streetParkingDataString,
                navigationType = navigationType,
        )

        /**
         * With no arguments this gives a Bundle of vehicleId = null and source = PARKING.
         */
        fun actionParkingDetailFragmentToSaveVehicleFragment(
                vehicleId: String? = null,
                source: SaveVehicleFragment.Source = SaveVehicleFragment.Source.PARKING,
        ): NavDirections = ActionSaveVehicle(
                vehicleId = vehicleId,
                source = source,
        )

        /**
         * Called with no arguments, this yields a Bundle with both booleans false, source
         * PARKING_DETAIL, and null for the two strings and both objects, provided the object types
         * pass the interface checks below.
         */
        fun actionParkingDetailFragmentToParkingOnStreetPaymentSuccessFragment(
                parkingUserSessionString: String? = null,
                isShowPaymentSuccess: Boolean = false,
                isShowExtendDurationBottomSheet: Boolean = false,
                source: ParkingOnStreetPaymentSuccessFragment.Source =
                    ParkingOnStreetPaymentSuccessFragment.Source.PARKING_DETAIL,
                displayedDurationString: String? = null,
                parkingUserSession: ParkingUserSession? = null,
                displayedDuration: DisplayedDuration? = null,
        ): NavDirections = ActionPaymentSuccess(
                parkingUserSessionString = parkingUserSessionString,
                isShowPaymentSuccess = isShowPaymentSuccess,
                isShowExtendDurationBottomSheet = isShowExtendDurationBottomSheet,
                source = source,
                displayedDurationString = displayedDurationString,
                parkingUserSession = parkingUserSession,
                displayedDuration = displayedDuration,
        )

        /**
         * Takes a single argument, so the destination receives only the source key.
         */
        fun actionParkingDetailFragmentToParkingOnStreetSetupPageFragment(source: ParkingOnStreetSetupPageFragment.Source =
            ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING): NavDirections =
                ActionParkingOnStreetSetup(source = source)

        /**
         * streetParkingData is required and non-null. If its type supports neither Parcelable nor
         * Serializable, reading arguments throws instead of skipping the key.
         */
        fun actionParkingDetailFragmentToSelectParkingZoneBottomSheetFragment(streetParkingData: StreetParkingData):
            NavDirections = ActionSelectParkingZoneBottomSheet(streetParkingData = streetParkingData)

        /**
         * errorMessage is the only required value. ActionPaymentFailed declares no defaults of its
         * own, so this function is the only place errorCode, the session values and source DEFAULT
         * get their fallbacks.
         */
        fun actionParkingDetailFragmentToParkingPaymentFailedFragment(
                errorMessage: String,
                errorCode: String? = null,
                parkingUserSessionString: String? = null,
                source: ParkingPaymentFailedFragment.Source = ParkingPaymentFailedFragment.Source.DEFAULT,
                parkingUserSession: ParkingUserSession? = null,
        ): NavDirections = ActionPaymentFailed(
                errorMessage = errorMessage,
                errorCode = errorCode,
                parkingUserSessionString = parkingUserSessionString,
                source = source,
                parkingUserSession = parkingUserSession,
        )

        /**
         * This action defaults source to MONTHLY_PASS, while the search and setup actions default
         * the same enum type to HOURLY_PARKING. Callers that omit source get different values
         * depending on which factory they use.
         */
        fun actionParkingDetailFragmentToParkingMonthlyPassDetailFragment(
                streetParkingDataString: String? = null,
                source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS,
                streetParkingData: StreetParkingData? = null,
                selectedZone: DbklZone? = null,
                zoneMapping: ZoneMapping? = null,
        ): NavDirections = ActionMonthlyPassDetail(
                streetParkingDataString = streetParkingDataString,
                source = source,
                streetParkingData = streetParkingData,
                selectedZone = selectedZone,
                zoneMapping = zoneMapping,
        )

        /**
         * Both strings are required. For example, ("v1", "key") gives selectedVehicleId = "v1",
         * vehicleSelectedRequestKey = "key" and isUpdateSuccess = false.
         */
        fun actionParkingDetailFragmentToParkingSelectVehicleBottomSheetFragment(
                selectedVehicleId: String,
                vehicleSelectedRequestKey: String,
                isUpdateSuccess: Boolean = false,
        ): NavDirections = ActionSelectVehicleBottomSheet(
                selectedVehicleId = selectedVehicleId,
                vehicleSelectedRequestKey = vehicleSelectedRequestKey,
                isUpdateSuccess = isUpdateSuccess,
        )

        /**
         * Omitting isCancel writes false into the Bundle, so the key is always present.
         */
        fun actionParkingDetailFragmentToParkingPaymentProcessingBottomSheetFragment(isCancel: Boolean = false):
            NavDirections = ActionPaymentProcessingBottomSheet(isCancel = isCancel)

        /**
         * Same argument shape as the zone-selection action above, but it resolves to a different
         * action id in the navigation graph.
         */
        fun actionParkingDetailFragmentToZoneParkingTwoHoursBottomSheetFragment(streetParkingData: StreetParkingData):
            NavDirections = ActionZoneParkingTwoHoursBottomSheet(streetParkingData = streetParkingData)

        /**
         * The array is stored as passed, with no copy made here. Changes to its elements before
         * the Bundle is built show up in it.
         */
        fun actionParkingDetailFragmentToDBKLParkingZoneBottomSheet(ezklParkingZones: Array<EzklParkingZone>):
            NavDirections = ActionDbklZoneBottomSheet(ezklParkingZones = ezklParkingZones)
    }

    /**
     * Data class equality covers all nine fields, so two requests with the same arguments compare
     * equal.
     */
    private data class ActionSearchParkingOnStreet(
        private val location: UserLocation? = null,
        private val locationString: String? = null,
        private val councilId: String? = null,
        private val councilName: String? = null,
        private val masterCouncilName: String? = null,
        private val source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
        private val streetParkingData: StreetParkingData? = null,
        private val streetParkingDataString: String? = null,
        private val navigationType: SearchParkingOnStreetFragment.StreetSearchPageNavigationType =
            SearchParkingOnStreetFragment.StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE,
    ) : NavDirections {
        /**
         * This id must name an action declared for the parking detail destination in the
         * navigation graph. NavController looks it up when navigating, and an id that does not
         * match fails there, not here.
         */
        override val actionId: Int = R.id.action_parkingDetailFragment_to_searchParkingOnStreetFragment

        /**
         * The chain of interface checks raises this getter's branch count, and the annotation
         * silences that complexity rule for it.
         */
        @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
        override val arguments: Bundle get() {
            // The getter builds a new Bundle on every read, so changes a caller makes to one
            // returned Bundle never reach later reads.
            val result = Bundle()
            // The check is made on the declared class, not on the stored value. The same branch is
            // therefore taken on every call, even when location is null. If UserLocation
            // implements neither interface, the "location" key is not written at all.
            if (Parcelable::class.java.isAssignableFrom(UserLocation::class.java)) {
                // The cast targets a nullable type, so a null location passes it and is stored
                // under the key as null.
                result.putParcelable("location", this.location as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(UserLocation::class.java)) {
                result.putSerializable("location", this.location as Serializable?)
            }

            // putString writes the key even when the value is null. The destination then finds the
            // key present with a null value, not absent.
            result.putString("locationString", this.locationString)
            result.putString("councilId", this.councilId)
            result.putString("councilName", this.councilName)
            result.putString("masterCouncilName", this.masterCouncilName)
            // source is non-null, so the cast is to a non-null type. The enum value itself is
            // written, not its name.
            if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }

            // This follows the same pattern as location: a null streetParkingData is stored as
            // null, and a type with neither interface leaves the key out.
            if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                result.putParcelable("streetParkingData",
                    this.streetParkingData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                result.putSerializable("streetParkingData",
                    this.streetParkingData as Serializable?)
            }

            // The string form is written separately from the object above, and both keys can be
            // present at once.
            result.putString("streetParkingDataString", this.streetParkingDataString)
            // navigationType is handled like source. If its type passes neither check, the key is
            // silently left out.
            if (Parcelable::class.java.isAssignableFrom(SearchParkingOnStreetFragment.StreetSearchPageNavigationType::class.java)) {
                result.putParcelable("navigationType", this.navigationType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SearchParkingOnStreetFragment.StreetSearchPageNavigationType::class.java)) {
                result.putSerializable("navigationType",
                    this.navigationType as Serializable)
            }

            // The result holds at most nine keys. There are fewer only when an object type fails
            // both interface checks.
            return result
        }

        /**
         * This replaces the data class default so the text shows the full action name instead of
         * the short class name, and it lists all nine fields.
         */
        override fun toString(): String =
            "ActionParkingDetailFragmentToSearchParkingOnStreetFragment(location=$location, " +
                "locationString=$locationString, councilId=$councilId, councilName=$councilName, " +
                "masterCouncilName=$masterCouncilName, source=$source, streetParkingData=$streetParkingData, " +
                "streetParkingDataString=$streetParkingDataString, navigationType=$navigationType)"
    }

    /**
     * Holds the two arguments for the vehicle-saving screen; equality compares both.
     */
    private data class ActionSaveVehicle(
        private val vehicleId: String? = null,
        private val source: SaveVehicleFragment.Source = SaveVehicleFragment.Source.PARKING,
    ) : NavDirections {
        /**
         * This id must match the save-vehicle action declared for this destination in the
         * navigation graph.
         */
        override val actionId: Int = R.id.action_parkingDetailFragment_to_saveVehicleFragment

        @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
        override val arguments: Bundle get() {
            // A new Bundle is built on every read, as in the other getters.
            val result = Bundle()
            // A null vehicleId is still written as a key with a null value.
            result.putString("vehicleId", this.vehicleId)
            // If SaveVehicleFragment.Source implements neither interface, "source" is left out and
            // the Bundle holds only "vehicleId".
            if (Parcelable::class.java.isAssignableFrom(SaveVehicleFragment.Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SaveVehicleFragment.Source::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }

            return result
        }

        /**
         * Shows the full action name with both fields.
         */
        override fun toString(): String =
            "ActionParkingDetailFragmentToSaveVehicleFragment(vehicleId=$vehicleId, source=$source)"
    }

    /**
     * Carries both a string form and an object form of the session and of the displayed duration.
     * Nothing here checks that each pair agrees.
     */
    private data class ActionPaymentSuccess(
        private val parkingUserSessionString: String? = null,
        private val isShowPaymentSuccess: Boolean = false,
        private val isShowExtendDurationBottomSheet: Boolean = false,
        private val source: ParkingOnStreetPaymentSuccessFragment.Source =
            ParkingOnStreetPaymentSuccessFragment.Source.PARKING_DETAIL,
        private val displayedDurationString: String? = null,
        private val parkingUserSession: ParkingUserSession? = null,
        private val displayedDuration: DisplayedDuration? = null,
    ) : NavDirections {
        /**
         * This id must match the payment-success action declared for this destination in the
         * navigation graph.
         */
        override val actionId: Int = R.id.action_parkingDetailFragment_to_parkingOnStreetPaymentSuccessFragment

        @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("parkingUserSessionString", this.parkingUserSessionString)
            // Booleans are always written, so the destination sees an explicit false rather than a
            // missing key.
            result.putBoolean("isShowPaymentSuccess", this.isShowPaymentSuccess)
            result.putBoolean("isShowExtendDurationBottomSheet",
                this.isShowExtendDurationBottomSheet)
            // source is non-null and is cast without a null check.
            if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetPaymentSuccessFragment.Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetPaymentSuccessFragment.Source::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }

            // The string form of the duration is written even when the object form below is also
            // given.
            result.putString("displayedDurationString", this.displayedDurationString)
            // A null session passes the nullable cast and is stored as null. If the type
            // implements neither interface, the key is omitted.
            if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
                result.putParcelable("parkingUserSession",
                    this.parkingUserSession as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
                result.putSerializable("parkingUserSession",
                    this.parkingUserSession as Serializable?)
            }

            // displayedDuration follows the same rule: it is stored as null when absent and
            // omitted only when its type supports neither interface.
            if (Parcelable::class.java.isAssignableFrom(DisplayedDuration::class.java)) {
                result.putParcelable("displayedDuration",
                    this.displayedDuration as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DisplayedDuration::class.java)) {
                result.putSerializable("displayedDuration",
                    this.displayedDuration as Serializable?)
            }

            return result
        }

        /**
         * Lists all seven fields under the full action name.
         */
        override fun toString(): String =
            "ActionParkingDetailFragmentToParkingOnStreetPaymentSuccessFragment(" +
                "parkingUserSessionString=$parkingUserSessionString, isShowPaymentSuccess=$isShowPaymentSuccess, " +
                "isShowExtendDurationBottomSheet=$isShowExtendDurationBottomSheet, source=$source, " +
                "displayedDurationString=$displayedDurationString, parkingUserSession=$parkingUserSession, " +
                "displayedDuration=$displayedDuration)"
    }

    /**
     * Carries only the setup source, which defaults to HOURLY_PARKING.
     */
    private data class ActionParkingOnStreetSetup(
        private val source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING,
    ) : NavDirections {
        /**
         * This id must match the setup-page action declared for this destination in the navigation
         * graph.
         */
        override val actionId: Int = R.id.action_parkingDetailFragment_to_parkingOnStreetSetupPageFragment

        @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
        override val arguments: Bundle get() {
            val result = Bundle()
            // If the Source type implements neither interface, this Bundle comes out empty.
            if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }

            return result
        }

        override fun toString(): String =
            "ActionParkingDetailFragmentToParkingOnStreetSetupPageFragment(source=$source)"
    }

    /**
     * The field is non-null, and there is no default, so a value must always be supplied.
     */
    private data class ActionSelectParkingZoneBottomSheet(
        private val streetParkingData: StreetParkingData,
    ) : NavDirections {
        /**
         * This id must match the zone-selection action declared for this destination in the
         * navigation graph.
         */
        override val actionId: Int = R.id.action_parkingDetailFragment_to_selectParkingZoneBottomSheetFragment

        @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The cast is non-null because the field cannot be null.
            if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                result.putParcelable("streetParkingData",
                    this.streetParkingData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                result.putSerializable("streetParkingData",
                    this.streetParkingData as Serializable)
            } else {
                // Unlike the optional arguments elsewhere, which are skipped silently, this
                // required value throws UnsupportedOperationException when arguments is read. That
                // happens at navigation time, not when the object is built.
                throw UnsupportedOperationException(StreetParkingData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

        /**
         * Shows the full action name with the street parking data.
         */
        override fun toString(): String =
            "ActionParkingDetailFragmentToSelectParkingZoneBottomSheetFragment(streetParkingData=$streetParkingData)"
    }

    /**
     * These fields have no defaults, so the companion factory is the only place where missing
     * values get filled in.
     */
    private data class ActionPaymentFailed(
        private val errorMessage: String,
        private val errorCode: String?,
        private val parkingUserSessionString: String?,
        private val source: ParkingPaymentFailedFragment.Source,
        private val parkingUserSession: ParkingUserSession?,
    ) : NavDirections {
        /**
         * This id must match the payment-failed action declared for this destination in the
         * navigation graph.
         */
        override val actionId: Int = R.id.action_parkingDetailFragment_to_parkingPaymentFailedFragment

        @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
        override val arguments: Bundle get() {
            val result = Bundle()
            // errorMessage is non-null, so this key always holds a real string.
            result.putString("errorMessage", this.errorMessage)
            // errorCode and the session string may be null, and both are still written as keys.
            result.putString("errorCode", this.errorCode)
            result.putString("parkingUserSessionString", this.parkingUserSessionString)
            // source comes through the same run-time interface check as the other enums.
            if (Parcelable::class.java.isAssignableFrom(ParkingPaymentFailedFragment.Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ParkingPaymentFailedFragment.Source::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }

            // The session object is stored as null when absent. It is left out only if its type
            // supports neither interface.
            if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
                result.putParcelable("parkingUserSession",
                    this.parkingUserSession as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
                result.putSerializable("parkingUserSession",
                    this.parkingUserSession as Serializable?)
            }

            return result
        }

        /**
         * Lists all five fields under the full action name.
         */
        override fun toString(): String =
            "ActionParkingDetailFragmentToParkingPaymentFailedFragment(errorMessage=$errorMessage, " +
                "errorCode=$errorCode, parkingUserSessionString=$parkingUserSessionString, source=$source, " +
                "parkingUserSession=$parkingUserSession)"
    }

    /**
     * Each field is optional, and the string and object forms of the street parking data can be
     * passed together.
     */
    private data class ActionMonthlyPassDetail(
        private val streetParkingDataString: String? = null,
        private val source: ParkingOnStreetSetupPageFragment.Source = ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS,
        private val streetParkingData: StreetParkingData? = null,
        private val selectedZone: DbklZone? = null,
        private val zoneMapping: ZoneMapping? = null,
    ) : NavDirections {
        /**
         * This id must match the monthly-pass action declared for this destination in the
         * navigation graph.
         */
        override val actionId: Int = R.id.action_parkingDetailFragment_to_parkingMonthlyPassDetailFragment

        @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The string form is written first and does not depend on the object form.
            result.putString("streetParkingDataString", this.streetParkingDataString)
            if (Parcelable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ParkingOnStreetSetupPageFragment.Source::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }

            // This uses the same nullable cast as in the search action, so a null value is stored
            // under the key.
            if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                result.putParcelable("streetParkingData",
                    this.streetParkingData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                result.putSerializable("streetParkingData",
                    this.streetParkingData as Serializable?)
            }

            // selectedZone is handled by the same check. If DbklZone supports neither interface,
            // the key is omitted.
            if (Parcelable::class.java.isAssignableFrom(DbklZone::class.java)) {
                result.putParcelable("selectedZone", this.selectedZone as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(DbklZone::class.java)) {
                result.putSerializable("selectedZone", this.selectedZone as Serializable?)
            }

            // zoneMapping follows the same rule. At most five keys are written.
            if (Parcelable::class.java.isAssignableFrom(ZoneMapping::class.java)) {
                result.putParcelable("zoneMapping", this.zoneMapping as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ZoneMapping::class.java)) {
                result.putSerializable("zoneMapping", this.zoneMapping as Serializable?)
            }

            return result
        }

        /**
         * Lists all five fields under the full action name.
         */
        override fun toString(): String =
            "ActionParkingDetailFragmentToParkingMonthlyPassDetailFragment(" +
                "streetParkingDataString=$streetParkingDataString, source=$source, " +
                "streetParkingData=$streetParkingData, selectedZone=$selectedZone, zoneMapping=$zoneMapping)"
    }

    /**
     * All three values arrive from the factory, so no defaults are needed here.
     */
    private data class ActionSelectVehicleBottomSheet(
        private val selectedVehicleId: String,
        private val vehicleSelectedRequestKey: String,
        private val isUpdateSuccess: Boolean,
    ) : NavDirections {
        /**
         * This id must match the vehicle-selection sheet action declared for this destination in
         * the navigation graph.
         */
        override val actionId: Int = R.id.action_parkingDetailFragment_to_parkingSelectVehicleBottomSheetFragment

        /**
         * All values are String or Boolean, so no interface checks or suppression are needed. The
         * Bundle always holds exactly three keys.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // Keys are written in a different order from the constructor. Bundle lookup goes by
            // key, so the order has no effect.
            result.putString("selectedVehicleId", this.selectedVehicleId)
            result.putBoolean("isUpdateSuccess", this.isUpdateSuccess)
            result.putString("vehicleSelectedRequestKey", this.vehicleSelectedRequestKey)
            return result
        }

        /**
         * Lists all three fields under the full action name.
         */
        override fun toString(): String =
            "ActionParkingDetailFragmentToParkingSelectVehicleBottomSheetFragment(" +
                "selectedVehicleId=$selectedVehicleId, vehicleSelectedRequestKey=$vehicleSelectedRequestKey, " +
                "isUpdateSuccess=$isUpdateSuccess)"
    }

    /**
     * Holds one flag, which defaults to false.
     */
    private data class ActionPaymentProcessingBottomSheet(
        private val isCancel: Boolean = false,
    ) : NavDirections {
        /**
         * This id must match the payment-processing sheet action declared for this destination in
         * the navigation graph.
         */
        override val actionId: Int = R.id.action_parkingDetailFragment_to_parkingPaymentProcessingBottomSheetFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The flag is always written, so the key exists even when its value is false.
            result.putBoolean("isCancel", this.isCancel)
            return result
        }

        override fun toString(): String =
            "ActionParkingDetailFragmentToParkingPaymentProcessingBottomSheetFragment(isCancel=$isCancel)"
    }

    /**
     * This is the same shape as the zone-selection action. The non-null street parking data must
     * support Parcelable or Serializable.
     */
    private data class ActionZoneParkingTwoHoursBottomSheet(
        private val streetParkingData: StreetParkingData,
    ) : NavDirections {
        /**
         * This id must match the two-hours sheet action declared for this destination in the
         * navigation graph.
         */
        override val actionId: Int = R.id.action_parkingDetailFragment_to_zoneParkingTwoHoursBottomSheetFragment

        @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The cast is non-null because the field cannot be null.
            if (Parcelable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                result.putParcelable("streetParkingData",
                    this.streetParkingData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StreetParkingData::class.java)) {
                result.putSerializable("streetParkingData",
                    this.streetParkingData as Serializable)
            } else {
                // Reading arguments throws this exception when StreetParkingData fits neither
                // interface, so navigation fails instead of sending the sheet without its data.
                throw UnsupportedOperationException(StreetParkingData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

        /**
         * Shows the full action name with the street parking data.
         */
        override fun toString(): String =
            "ActionParkingDetailFragmentToZoneParkingTwoHoursBottomSheetFragment(streetParkingData=$streetParkingData)"
    }

    /**
     * Data class equals and hashCode treat an Array field by reference. Two requests holding
     * distinct arrays with equal contents therefore compare unequal.
     */
    private data class ActionDbklZoneBottomSheet(
        private val ezklParkingZones: Array<EzklParkingZone>,
    ) : NavDirections {
        /**
         * This id must match the zone sheet action declared for this destination in the navigation
         * graph.
         */
        override val actionId: Int = R.id.action_parkingDetailFragment_to_DBKLParkingZoneBottomSheet

        /**
         * There is no run-time interface check here. The array's element type is fixed when the
         * code compiles.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            // putParcelableArray accepts this array only because EzklParkingZone is a Parcelable
            // subtype, which the compiler checks. An empty array is still written under the key.
            result.putParcelableArray("ezklParkingZones", this.ezklParkingZones)
            return result
        }

        /**
         * contentToString prints each element, whereas an array's default toString shows only its
         * type and hash.
         */
        override fun toString(): String =
            "ActionParkingDetailFragmentToDBKLParkingZoneBottomSheet(ezklParkingZones=${ezklParkingZones.contentToString()})"
    }
}
