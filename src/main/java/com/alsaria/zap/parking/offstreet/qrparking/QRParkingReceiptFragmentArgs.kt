/*
 * Rebuilds the one required PaymentEvent argument for the QR parking receipt screen, stored under
 * the key "responsePaymentEvent", from either a Bundle or a SavedStateHandle. Both readers take
 * the same steps in the same order: check that the key is present, check that PaymentEvent is
 * Parcelable or Serializable, read the value, then reject null. A missing key, an unsupported type
 * or a null value each end in an exception instead of an object.
 */
package com.alsaria.zap.parking.offstreet.qrparking

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.alsaria.zap.db.model.PaymentEvent
import java.io.Serializable

/**
 * Holds the non-null payment event that the receipt screen opens with.
 */
data class QRParkingReceiptFragmentArgs(
    val responsePaymentEvent: PaymentEvent
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QRParkingReceiptFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before reading, so the stored
            // PaymentEvent can be unmarshalled with the app's classes.
            bundle.setClassLoader(QRParkingReceiptFragmentArgs::class.java.classLoader)

            val __responsePaymentEvent : PaymentEvent?
            if (bundle.containsKey("responsePaymentEvent")) {
                // The check looks only at the declared PaymentEvent class, not at the stored
                // value, and runs before the cast.
                if (Parcelable::class.java.isAssignableFrom(PaymentEvent::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentEvent::class.java)) {
                    __responsePaymentEvent = bundle.get("responsePaymentEvent") as PaymentEvent?
                } else {
                    throw UnsupportedOperationException(PaymentEvent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but maps to null is rejected here, so the constructor only
                // ever receives a non-null event.
                if (__responsePaymentEvent == null) {
                    throw IllegalArgumentException("Argument \"responsePaymentEvent\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"responsePaymentEvent\" is missing and does not have an android:defaultValue")
            }
            return QRParkingReceiptFragmentArgs(__responsePaymentEvent)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, with the same key and the same three failure
         * cases, but it sets no class loader.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                QRParkingReceiptFragmentArgs {
            val __responsePaymentEvent : PaymentEvent?
            if (savedStateHandle.contains("responsePaymentEvent")) {
                if (Parcelable::class.java.isAssignableFrom(PaymentEvent::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentEvent::class.java)) {
                    __responsePaymentEvent = savedStateHandle.get<PaymentEvent?>("responsePaymentEvent")
                } else {
                    throw UnsupportedOperationException(PaymentEvent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__responsePaymentEvent == null) {
                    throw IllegalArgumentException("Argument \"responsePaymentEvent\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"responsePaymentEvent\" is missing and does not have an android:defaultValue")
            }
            return QRParkingReceiptFragmentArgs(__responsePaymentEvent)
        }
    }
}
