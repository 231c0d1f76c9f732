/*
 * Holds the arguments that the on-street payment success screen receives, and rebuilds them from
 * either a navigation Bundle or a SavedStateHandle. Both companion factories read the same seven
 * keys, each named exactly as its property. When a key is absent they fall back to the constructor
 * defaults, so a caller that passes nothing gets null strings and objects, false flags and
 * PARKING_DETAIL as the source. The two readers treat a present key that holds null differently:
 * the Bundle reader turns a null flag into false, while the SavedStateHandle reader rejects it.
 * Source is the one object argument that may never be null when its key is present.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.ParkingUserSession

/**
 * The session and the duration each appear twice, once as a string and once as an object. The
 * factories fill every property from its own key, so either form, both or neither may be set.
 */
data class ParkingOnStreetPaymentSuccessFragmentArgs(
    val parkingUserSessionString: String? = null,
    val isShowPaymentSuccess: Boolean = false,
    val isShowExtendDurationBottomSheet: Boolean = false,
    val source: ParkingOnStreetPaymentSuccessFragment.Source =
        ParkingOnStreetPaymentSuccessFragment.Source.PARKING_DETAIL,
    val displayedDurationString: String? = null,
    val parkingUserSession: ParkingUserSession? = null,
    val displayedDuration: DisplayedDuration? = null
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers use fromBundle as a plain static method on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingOnStreetPaymentSuccessFragmentArgs {
            // The class loader is set before any read so that Parcelable values such as the
            // session and duration can be rebuilt with this app's classes; without it,
            // unparcelling may fail to find them.
            bundle.setClassLoader(ParkingOnStreetPaymentSuccessFragmentArgs::class.java.classLoader)
            val parkingUserSessionString: String? =
                    if (bundle.containsKey("parkingUserSessionString")) {
                        bundle.getString("parkingUserSessionString")
                    } else {
                        null
                    }
            val isShowPaymentSuccess: Boolean =
                    if (bundle.containsKey("isShowPaymentSuccess")) {
                        // A present key holding null or a non-boolean value still yields false
                        // here, because getBoolean returns its default in that case.
                        bundle.getBoolean("isShowPaymentSuccess")
                    } else {
                        false
                    }
            val isShowExtendDurationBottomSheet: Boolean =
                    if (bundle.containsKey("isShowExtendDurationBottomSheet")) {
                        bundle.getBoolean("isShowExtendDurationBottomSheet")
                    } else {
                        false
                    }
            val source: ParkingOnStreetPaymentSuccessFragment.Source
            if (bundle.containsKey("source")) {
                // The check runs on the declared class, not on the stored value, so it gives the
                // same answer on every call. A stored value of some other type is not caught by
                // this check; it fails at the cast with a ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(
                                ParkingOnStreetPaymentSuccessFragment.Source::class.java) ||
                        Serializable::class.java.isAssignableFrom(
                                ParkingOnStreetPaymentSuccessFragment.Source::class.java)) {
                    // A null stored under source is rejected, unlike the nullable arguments below,
                    // because the property has no null form.
                    source = bundle.get("source") as ParkingOnStreetPaymentSuccessFragment.Source?
                            ?: throw IllegalArgumentException(
                                    "Argument \"source\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                            ParkingOnStreetPaymentSuccessFragment.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                source = ParkingOnStreetPaymentSuccessFragment.Source.PARKING_DETAIL
            }
            val displayedDurationString: String? =
                    if (bundle.containsKey("displayedDurationString")) {
                        bundle.getString("displayedDurationString")
                    } else {
                        null
                    }
            val parkingUserSession: ParkingUserSession?
            if (bundle.containsKey("parkingUserSession")) {
                if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
                    // Here a stored null is accepted and simply becomes a null session.
                    parkingUserSession = bundle.get("parkingUserSession") as ParkingUserSession?
                } else {
                    throw UnsupportedOperationException(ParkingUserSession::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                parkingUserSession = null
            }
            val displayedDuration: DisplayedDuration?
            if (bundle.containsKey("displayedDuration")) {
                if (Parcelable::class.java.isAssignableFrom(DisplayedDuration::class.java) ||
                        Serializable::class.java.isAssignableFrom(DisplayedDuration::class.java)) {
                    displayedDuration = bundle.get("displayedDuration") as DisplayedDuration?
                } else {
                    throw UnsupportedOperationException(DisplayedDuration::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                displayedDuration = null
            }
            // Values are passed by position in declaration order, so reordering the constructor
            // parameters would silently swap the two strings or the two booleans.
            return ParkingOnStreetPaymentSuccessFragmentArgs(parkingUserSessionString, isShowPaymentSuccess,
                    isShowExtendDurationBottomSheet, source, displayedDurationString, parkingUserSession,
                    displayedDuration)
        }

        /**
         * Mirrors fromBundle for code that holds a SavedStateHandle rather than a Bundle, using
         * the same keys and the same defaults for absent keys.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParkingOnStreetPaymentSuccessFragmentArgs {
            val parkingUserSessionString: String? =
                    if (savedStateHandle.contains("parkingUserSessionString")) {
                        savedStateHandle.get<String>("parkingUserSessionString")
                    } else {
                        null
                    }
            val isShowPaymentSuccess: Boolean
            if (savedStateHandle.contains("isShowPaymentSuccess")) {
                // Unlike fromBundle, a key present with a null value throws here instead of
                // quietly becoming false, because get<Boolean> returns null rather than a default.
                isShowPaymentSuccess = savedStateHandle.get<Boolean>("isShowPaymentSuccess")
                        ?: throw IllegalArgumentException(
                                "Argument \"isShowPaymentSuccess\" of type boolean does not support null values")
            } else {
                isShowPaymentSuccess = false
            }
            val isShowExtendDurationBottomSheet: Boolean
            if (savedStateHandle.contains("isShowExtendDurationBottomSheet")) {
                isShowExtendDurationBottomSheet = savedStateHandle.get<Boolean>("isShowExtendDurationBottomSheet")
                        ?: throw IllegalArgumentException(
                                "Argument \"isShowExtendDurationBottomSheet\" of type boolean does not support null values")
            } else {
                isShowExtendDurationBottomSheet = false
            }
            val source: ParkingOnStreetPaymentSuccessFragment.Source
            if (savedStateHandle.contains("source")) {
                if (Parcelable::class.java.isAssignableFrom(
                                ParkingOnStreetPaymentSuccessFragment.Source::class.java) ||
                        Serializable::class.java.isAssignableFrom(
                                ParkingOnStreetPaymentSuccessFragment.Source::class.java)) {
                    source = savedStateHandle.get<ParkingOnStreetPaymentSuccessFragment.Source>("source")
                            ?: throw IllegalArgumentException(
                                    "Argument \"source\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(
                            ParkingOnStreetPaymentSuccessFragment.Source::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                source = ParkingOnStreetPaymentSuccessFragment.Source.PARKING_DETAIL
            }
            val displayedDurationString: String? =
                    if (savedStateHandle.contains("displayedDurationString")) {
                        savedStateHandle.get<String>("displayedDurationString")
                    } else {
                        null
                    }
            val parkingUserSession: ParkingUserSession?
            if (savedStateHandle.contains("parkingUserSession")) {
                if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
                    // A stored null is allowed and gives a null session, the same as on the Bundle
                    // path.
                    parkingUserSession = savedStateHandle.get<ParkingUserSession>("parkingUserSession")
                } else {
                    throw UnsupportedOperationException(ParkingUserSession::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                parkingUserSession = null
            }
            val displayedDuration: DisplayedDuration?
            if (savedStateHandle.contains("displayedDuration")) {
                if (Parcelable::class.java.isAssignableFrom(DisplayedDuration::class.java) ||
                        Serializable::class.java.isAssignableFrom(DisplayedDuration::class.java)) {
                    displayedDuration = savedStateHandle.get<DisplayedDuration>("displayedDuration")
                } else {
                    throw UnsupportedOperationException(DisplayedDuration::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                displayedDuration = null
            }
            return ParkingOnStreetPaymentSuccessFragmentArgs(parkingUserSessionString, isShowPaymentSuccess,
                    isShowExtendDurationBottomSheet, source, displayedDurationString, parkingUserSession,
                    displayedDuration)
        }
    }
}
