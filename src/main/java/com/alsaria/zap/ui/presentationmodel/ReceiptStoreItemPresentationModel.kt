/*
 * Holds the display strings for one receipt line, each defaulting to a dash, and makes them
 * Parcelable by hand so they can be passed in a Parcel. writeToParcel writes the five fields in a
 * fixed order, and the private creator reads them back in that same order, so the two must be
 * changed together.
 */
package com.alsaria.zap.ui.presentationmodel

import android.os.Parcel
import android.os.Parcelable

data class ReceiptStoreItemPresentationModel(
    var productName: String = "-",
    var tax: String = "-",
    var quantity: String? = "-",
    var price: String? = "-",
    var total: String? = "-",
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptStoreItemPresentationModel> = ReceiptStoreItemPresentationModelCreator()

        private class ReceiptStoreItemPresentationModelCreator : Parcelable.Creator<ReceiptStoreItemPresentationModel> {
            // productName and tax are non-null, so the !! fails if a null string is read at those
            // slots; quantity, price and total may come back null.
            override fun createFromParcel(parcel: Parcel) = ReceiptStoreItemPresentationModel(
                productName = parcel.readString()!!,
                tax = parcel.readString()!!,
                quantity = parcel.readString(),
                price = parcel.readString(),
                total = parcel.readString(),
            )

            override fun newArray(size: Int): Array<ReceiptStoreItemPresentationModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The order here must match createFromParcel: productName, tax, quantity, price, total.
        // Swapping two writes would silently swap those values on read.
        parcel.writeString(productName)
        parcel.writeString(tax)
        parcel.writeString(quantity)
        parcel.writeString(price)
        parcel.writeString(total)
    }
}
