/*
 * Builds the navigation action that goes from the QR parking receipt screen to the receipt screen
 * and carries one SetelReceipt. Callers get a NavDirections only through the companion factory.
 * The private action class pairs a fixed action id with a fresh Bundle, built each time arguments
 * is read.
 */
package com.alsaria.zap.parking.offstreet.qrparking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alsaria.zap.R
import com.alsaria.zap.data.entity.SetelReceipt
import java.io.Serializable

class QRParkingReceiptFragmentDirections private constructor() {

    private data class ActionQRParkingReceiptFragmentToReceiptFragment(
        val receipt: SetelReceipt
    ) : NavDirections {
        override val actionId: Int = R.id.action_QR_parking_receipt_fragment_to_receiptFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a type that is both Parcelable and Serializable is
                // stored with putParcelable under "receipt". If it is neither, reading arguments
                // throws.
                if (Parcelable::class.java.isAssignableFrom(SetelReceipt::class.java)) {
                    result.putParcelable("receipt", this.receipt as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SetelReceipt::class.java)) {
                    result.putSerializable("receipt", this.receipt as Serializable)
                } else {
                    throw UnsupportedOperationException(SetelReceipt::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionQRParkingReceiptFragmentToReceiptFragment(receipt: SetelReceipt):
                NavDirections = ActionQRParkingReceiptFragmentToReceiptFragment(receipt)
    }
}
