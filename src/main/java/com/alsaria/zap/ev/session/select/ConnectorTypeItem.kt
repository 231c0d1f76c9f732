/*
 * Holds one connector choice for the selection list and flattens it into an Android Parcel by
 * hand. writeToParcel writes the fields in a fixed order, and the CREATOR reads them back in that
 * same order. Enums travel as their names, and the optional kind is preceded by a presence flag.
 */
package com.alsaria.zap.ev.session.select

import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.R
import java.math.BigDecimal
import my.setel.client.model.ev_charging.ChargingPointKind
import my.setel.client.model.ev_charging.ChargingPointStatus

data class ConnectorTypeItem(
    val id: String = "",
    val name: String = "",
    val status: ChargingPointStatus = ChargingPointStatus.UNKNOWN,
    val minWalletBalance: BigDecimal? = null,
    val iconRes: Int = R.drawable.ic_connector_generic,
    val selected: Boolean = false,
    val displayPrice: String = "",
    val kind: ChargingPointKind? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // The enum is written by name, so valueOf on the reading side throws if that name is not a
        // constant there.
        dest.writeString(status.name)
        // BigDecimal is Serializable, so both null and a value round-trip through
        // writeSerializable.
        dest.writeSerializable(minWalletBalance)
        dest.writeInt(iconRes)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeString(displayPrice)
        // This is a presence flag: 0 means no kind follows, and 1 means its name is written next.
        dest.writeInt(if (kind == null) 0 else 1)
        kind?.let { dest.writeString(it.name) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectorTypeItem> = object : Parcelable.Creator<ConnectorTypeItem> {
            override fun createFromParcel(parcel: Parcel): ConnectorTypeItem {
                // Reads must follow writeToParcel's order exactly. The !! calls rely on those
                // strings having been written from non-null fields.
                return ConnectorTypeItem(
                    id = parcel.readString()!!,
                    name = parcel.readString()!!,
                    status = ChargingPointStatus.valueOf(parcel.readString()!!),
                    minWalletBalance = parcel.readSerializable() as BigDecimal?,
                    iconRes = parcel.readInt(),
                    selected = parcel.readInt() != 0,
                    displayPrice = parcel.readString()!!,
                    kind = if (parcel.readInt() == 0) null else {
                        ChargingPointKind.valueOf(parcel.readString()!!)
                    }
                )
            }
            override fun newArray(size: Int): Array<ConnectorTypeItem?> = arrayOfNulls(size)
        }
    }
}
