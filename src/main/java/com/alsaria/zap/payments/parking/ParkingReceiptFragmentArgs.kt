/*
 * Reads two required navigation arguments into an immutable data class: a parking session object
 * under the key "data" and a reference string under the key "referenceId". The arguments can come
 * from either a Bundle or a SavedStateHandle, and both paths apply the same rules. They throw
 * IllegalArgumentException when a key is absent or maps to null. Before data is read, its declared
 * type must be Parcelable or Serializable, otherwise UnsupportedOperationException is thrown.
 */
package com.alsaria.zap.payments.parking

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import my.setel.client.model.parking.ResponseParkingUserSession
import java.io.Serializable

data class ParkingReceiptFragmentArgs(
    val data: ResponseParkingUserSession,
    val referenceId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingReceiptFragmentArgs {
            // The class loader is set before any read so that the bundle can resolve the session
            // object's class when it unparcels it.
            bundle.classLoader = ParkingReceiptFragmentArgs::class.java.classLoader
            val __data: ResponseParkingUserSession?
            if (bundle.containsKey("data")) {
                // This checks the declared class, not the stored value, so for a given
                // ResponseParkingUserSession class the branch taken never changes.
                if (Parcelable::class.java.isAssignableFrom(ResponseParkingUserSession::class.java) || Serializable::class.java.isAssignableFrom(
                        ResponseParkingUserSession::class.java
                    )
                ) {
                    // The nullable cast accepts a stored null, but a stored value of another type
                    // fails with ClassCastException.
                    __data = bundle.get("data") as ResponseParkingUserSession?
                } else {
                    throw UnsupportedOperationException(ResponseParkingUserSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is still rejected, because the argument
                // is non-null.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val __referenceId: String?
            if (bundle.containsKey("referenceId")) {
                // getString returns null both for a stored null and for a non-String value under
                // this key, so both cases reach the check below.
                __referenceId = bundle.getString("referenceId")
                if (__referenceId == null) {
                    throw IllegalArgumentException("Argument \"referenceId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"referenceId\" is missing and does not have an android:defaultValue")
            }
            // Smart casts from the checks above make both values non-null here.
            return ParkingReceiptFragmentArgs(__data, __referenceId)
        }

        /**
         * Applies the same rules as fromBundle but reads from a SavedStateHandle, so no class
         * loader is set. Its messages differ only by the missing final period.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ParkingReceiptFragmentArgs {
            val __data: ResponseParkingUserSession?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(ResponseParkingUserSession::class.java) || Serializable::class.java.isAssignableFrom(
                        ResponseParkingUserSession::class.java
                    )
                ) {
                    // The type parameter of the indexed get is inferred from the declared
                    // variable, so no cast is written.
                    __data = savedStateHandle["data"]
                } else {
                    throw UnsupportedOperationException(ResponseParkingUserSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            val __referenceId: String?
            if (savedStateHandle.contains("referenceId")) {
                __referenceId = savedStateHandle["referenceId"]
                if (__referenceId == null) {
                    throw IllegalArgumentException("Argument \"referenceId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"referenceId\" is missing and does not have an android:defaultValue")
            }
            return ParkingReceiptFragmentArgs(__data, __referenceId)
        }
    }
}
