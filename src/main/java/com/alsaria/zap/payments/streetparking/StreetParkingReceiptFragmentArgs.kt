/*
 * Rebuilds the street parking receipt screen's navigation arguments, a receipt response object and
 * a reference id string, from either a Bundle or a SavedStateHandle. Both factories apply the same
 * checks in the same order, data first and then referenceId. A missing key or a null value throws
 * IllegalArgumentException, so a returned instance holds two non-null values. Before reading data,
 * each factory confirms that the response type is Parcelable or Serializable, and throws
 * UnsupportedOperationException if it is neither.
 */
package com.alsaria.zap.payments.streetparking

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse

data class StreetParkingReceiptFragmentArgs(
  val data: ReceiptOrderStreetParkingResponse,
  val referenceId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StreetParkingReceiptFragmentArgs {
      // The bundle needs this class loader to unparcel the custom response type when data is read
      // below.
      bundle.setClassLoader(StreetParkingReceiptFragmentArgs::class.java.classLoader)
      val __data : ReceiptOrderStreetParkingResponse?
      if (bundle.containsKey("data")) {
        // This check depends only on the class, not on the bundle, so it gives the same result on
        // every call.
        if (Parcelable::class.java.isAssignableFrom(ReceiptOrderStreetParkingResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(ReceiptOrderStreetParkingResponse::class.java)) {
          // Bundle.get returns Any?, so the value is cast; a stored value of another type throws
          // ClassCastException here.
          __data = bundle.get("data") as ReceiptOrderStreetParkingResponse?
        } else {
          throw UnsupportedOperationException(ReceiptOrderStreetParkingResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      val __referenceId : String?
      if (bundle.containsKey("referenceId")) {
        // getString returns null both for a stored null and for a value that is not a String, so
        // both cases are rejected below.
        __referenceId = bundle.getString("referenceId")
        if (__referenceId == null) {
          throw IllegalArgumentException("Argument \"referenceId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"referenceId\" is missing and does not have an android:defaultValue")
      }
      return StreetParkingReceiptFragmentArgs(__data, __referenceId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StreetParkingReceiptFragmentArgs {
      val __data : ReceiptOrderStreetParkingResponse?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(ReceiptOrderStreetParkingResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(ReceiptOrderStreetParkingResponse::class.java)) {
          __data = savedStateHandle.get<ReceiptOrderStreetParkingResponse?>("data")
        } else {
          throw UnsupportedOperationException(ReceiptOrderStreetParkingResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      val __referenceId : String?
      if (savedStateHandle.contains("referenceId")) {
        __referenceId = savedStateHandle["referenceId"]
        if (__referenceId == null) {
          throw IllegalArgumentException("Argument \"referenceId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"referenceId\" is missing and does not have an android:defaultValue")
      }
      return StreetParkingReceiptFragmentArgs(__data, __referenceId)
    }
  }
}
