/*
 * Rebuilds the arguments of the parking-payment-failed screen from either a Bundle or a
 * SavedStateHandle, and both paths apply the same rules. errorMessage must be present and
 * non-null, or an IllegalArgumentException is thrown. errorCode, parkingUserSessionString and
 * parkingUserSession become null when absent, and source becomes Source.DEFAULT when absent. Keys
 * are looked up by fixed strings, so a key renamed on the sending side silently turns into the
 * fallback, or into the missing-argument error for errorMessage.
 */
package com.alsaria.zap.parking.onstreet.parkingpaymentfailed

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.parking.onstreet.parkingpaymentfailed.ParkingPaymentFailedFragment.Source
import java.io.Serializable
import my.setel.client.model.parking.streetparking.ParkingUserSession

/**
 * Nothing here keeps parkingUserSessionString and parkingUserSession in agreement, so either, both
 * or neither may be null.
 */
data class ParkingPaymentFailedFragmentArgs(
  val errorMessage: String,
  val errorCode: String?,
  val parkingUserSessionString: String?,
  val source: Source,
  val parkingUserSession: ParkingUserSession?,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParkingPaymentFailedFragmentArgs {
      // Points the Bundle at this class's class loader so app-defined values such as Source and
      // ParkingUserSession can be unparcelled by the reads below.
      bundle.setClassLoader(ParkingPaymentFailedFragmentArgs::class.java.classLoader)
      val __errorMessage : String?
      if (bundle.containsKey("errorMessage")) {
        __errorMessage = bundle.getString("errorMessage")
        if (__errorMessage == null) {
          throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
      }
      val __errorCode : String?
      if (bundle.containsKey("errorCode")) {
        __errorCode = bundle.getString("errorCode")
      } else {
        __errorCode = null
      }
      val __parkingUserSessionString : String?
      if (bundle.containsKey("parkingUserSessionString")) {
        __parkingUserSessionString = bundle.getString("parkingUserSessionString")
      } else {
        __parkingUserSessionString = null
      }
      val __source : Source?
      if (bundle.containsKey("source")) {
        // The test is on the declared class, not the stored value, so it gives the same answer on
        // every call; if it fails, the read is refused even when the key holds a value.
        if (Parcelable::class.java.isAssignableFrom(Source::class.java) || Serializable::class.java.isAssignableFrom(Source::class.java)) {
          // Casting to the nullable type lets a stored null reach the explicit null check below
          // instead of failing in the cast.
          __source = bundle.get("source") as Source?
        } else {
          throw UnsupportedOperationException(Source::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Only a missing key gets DEFAULT; a key present with a null value still throws above.
        __source = Source.DEFAULT
      }
      val __parkingUserSession : ParkingUserSession?
      if (bundle.containsKey("parkingUserSession")) {
        if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java) || Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
          // Unlike source, a stored null session is accepted and passed through as null.
          __parkingUserSession = bundle.get("parkingUserSession") as ParkingUserSession?
        } else {
          throw UnsupportedOperationException(ParkingUserSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __parkingUserSession = null
      }
      return ParkingPaymentFailedFragmentArgs(__errorMessage, __errorCode, __parkingUserSessionString,
          __source, __parkingUserSession)
    }

    /**
     * Follows the fromBundle rules key for key but skips the class-loader step; for example, a
     * handle holding only errorMessage "Card declined" yields null errorCode, null session string,
     * Source.DEFAULT and a null session.
     */
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParkingPaymentFailedFragmentArgs {
      val __errorMessage : String?
      if (savedStateHandle.contains("errorMessage")) {
        __errorMessage = savedStateHandle["errorMessage"]
        if (__errorMessage == null) {
          throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
      }
      val __errorCode : String?
      if (savedStateHandle.contains("errorCode")) {
        __errorCode = savedStateHandle["errorCode"]
      } else {
        __errorCode = null
      }
      val __parkingUserSessionString : String?
      if (savedStateHandle.contains("parkingUserSessionString")) {
        __parkingUserSessionString = savedStateHandle["parkingUserSessionString"]
      } else {
        __parkingUserSessionString = null
      }
      val __source : Source?
      if (savedStateHandle.contains("source")) {
        if (Parcelable::class.java.isAssignableFrom(Source::class.java) || Serializable::class.java.isAssignableFrom(Source::class.java)) {
          __source = savedStateHandle["source"]
        } else {
          throw UnsupportedOperationException(Source::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__source == null) {
          throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value")
        }
      } else {
        __source = Source.DEFAULT
      }
      val __parkingUserSession : ParkingUserSession?
      if (savedStateHandle.contains("parkingUserSession")) {
        if (Parcelable::class.java.isAssignableFrom(ParkingUserSession::class.java) || Serializable::class.java.isAssignableFrom(ParkingUserSession::class.java)) {
          __parkingUserSession = savedStateHandle["parkingUserSession"]
        } else {
          throw UnsupportedOperationException(ParkingUserSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __parkingUserSession = null
      }
      return ParkingPaymentFailedFragmentArgs(__errorMessage, __errorCode, __parkingUserSessionString,
          __source, __parkingUserSession)
    }
  }
}
