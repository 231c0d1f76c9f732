/*
 * Holds one EV charging station's location, geofence, power range, connector statuses and fee
 * settings, and lets it travel inside an Android Parcel. writeToParcel writes the fields in
 * constructor order. Each nullable enum or float is preceded by an int flag (0 for null, 1 for
 * present), and the connector list is preceded by its size. EvStationCreator reads everything back
 * in exactly that order, so a change on one side must be mirrored on the other. formatRoamingFees
 * builds display text from the two roaming fee fields.
 */
package com.alsaria.zap.db.model

import com.alsaria.zap.utils.formatCurrencyFloat
import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import my.setel.client.model.ev_charging.ConnectorAggregatedStatus
import my.setel.client.model.stations.EvVendorTypeEnum
import my.setel.client.model.stations.StationStatusEnum
import org.norvevik.g.maps.model.LatLng

data class EvStation(
    /**
     * ID of the [EvStation]
     */
    val id: String,
    val vendorType: EvVendorTypeEnum?,
    /**
     * Name of the [EvStation]
     */
    val name: String,
    /**
     * Address of the [EvStation]
     */
    val address: String,
    /**
     * Latitude of the [EvStation]
     */
    val latitude: Double,
    /**
     * Longitude of the [EvStation]
     */
    val longitude: Double,
    /**
     * Geofence latitude of the [EvStation]
     */
    val geofenceLatitude: Double,
    /**
     * Geofence longitude of the [EvStation]
     */
    val geofenceLongitude: Double,
    /**
     * Geofence radius of the [EvStation]
     */
    val geofenceRadius: Double,
    val status: StationStatusEnum?,
    /**
     * Creation time of the [EvStation]
     */
    val createdAt: String,
    /**
     * Update time of the [EvStation]
     */
    val updatedAt: String,
    /**
     * Remark of the [EvStation]
     */
    val remark: String?,
    /**
     * Lowest Kw Rate of the [EvStation]
     */
    val minKilowatt: Float,
    /**
     * Highest Kw Rate of the [EvStation]
     */
    val maxKilowatt: Float,
    /**
     * Aggregated status of the [EvStation]
     */
    val connectorsAggregatedStatus: List<ConnectorAggregatedStatus>,
    val serviceFee: Float?,
    val roamingFeePercentage: Float?,
    val roamingFeeFlatRate: Float?,
    val ctsMerchantId: String?,
    val shortDesc: String?
) : Parcelable {

    /**
     * Uses the station coordinates, not the geofence centre.
     */
    fun toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    /**
     * Joins the positive roaming fee percentage and flat rate with " + ", or null when neither is set.
     */
    fun formatRoamingFees(): String? {
        // A percentage of zero or less is treated as unset. If the formatter returns null, the
        // safe-call plus keeps it null and this part is dropped.
        val feePercentage = roamingFeePercentage
            ?.takeIf { it > 0 }
            ?.let { it.formatCurrencyFloat(PrefixFormat.NoPrefix, CurrencyPrecision.IntegerOrOneDecimal)?.plus("%") }
        // The flat rate gets a prefix with no space and up to two decimals, while the percentage
        // uses no prefix and at most one decimal. A null formatter result drops this part too.
        val feeFlat = roamingFeeFlatRate
            ?.takeIf { it > 0 }
            ?.let { it.formatCurrencyFloat(PrefixFormat.WithoutSpace, CurrencyPrecision.IntegerOrTwoDecimals) }

        // With a percentage of 2.5 and a flat rate of 0, only the percentage text remains. With
        // both positive, the result is "percentage + flat". With neither, it returns null rather
        // than an empty string.
        return listOfNotNull(feePercentage, feeFlat)
            .takeIf { it.isNotEmpty() }
            ?.joinToString(" + ")
    }

    /**
     * Zero means no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Enums are stored by constant name and restored with valueOf, which throws if the name is
        // not a constant of the enum.
        if (vendorType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(vendorType.name)
        }
        dest.writeString(name)
        dest.writeString(address)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeDouble(geofenceLatitude)
        dest.writeDouble(geofenceLongitude)
        dest.writeDouble(geofenceRadius)
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        // writeString accepts null and readString returns it, so remark, ctsMerchantId and
        // shortDesc need no presence flag.
        dest.writeString(remark)
        dest.writeFloat(minKilowatt)
        dest.writeFloat(maxKilowatt)
        // The count goes first so the reader knows how many values to read with repeat.
        dest.writeInt(connectorsAggregatedStatus.size)
        for (item in connectorsAggregatedStatus) {
            // writeValue only handles types Parcel supports; the reader casts each value back to
            // ConnectorAggregatedStatus.
            dest.writeValue(item)
        }
        // Primitive floats cannot hold null, so a flag tells the reader whether a float follows.
        if (serviceFee == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(serviceFee)
        }
        if (roamingFeePercentage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(roamingFeePercentage)
        }
        if (roamingFeeFlatRate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(roamingFeeFlatRate)
        }
        dest.writeString(ctsMerchantId)
        dest.writeString(shortDesc)
    }

    class EvStationCreator : Parcelable.Creator<EvStation> {
        override fun createFromParcel(parcel: Parcel): EvStation {
            // Arguments are positional and read in write order. The !! on strings holds because
            // those fields were non-null when written.
            return EvStation(
                parcel.readString()!!,
                if ((parcel.readInt() == 0)) null else EvVendorTypeEnum.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(), // geofenceLatitude
                parcel.readDouble(), // geofenceLongitude
                parcel.readDouble(), // geofenceRadius
                if ((parcel.readInt() == 0)) {
                    null
                } else {
                    StationStatusEnum.valueOf(parcel.readString()!!)
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(), // remark
                parcel.readFloat(),
                parcel.readFloat(),
                mutableListOf<ConnectorAggregatedStatus>().apply {
                    repeat(parcel.readInt()) {
                        // EvStation's class loader is passed so readValue can resolve the
                        // connector status class.
                        add(parcel.readValue(EvStation::class.java.classLoader) as ConnectorAggregatedStatus)
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readFloat(), // serviceFee
                if (parcel.readInt() == 0) null else parcel.readFloat(), // roamingFeePercentage
                if (parcel.readInt() == 0) null else parcel.readFloat(), // roamingFeeFlatRate
                parcel.readString(), // ctsMerchantId
                parcel.readString() // shortDesc
            )
        }

        /**
         * Used by Parcel when unmarshalling arrays; slots start as null.
         */
        override fun newArray(size: Int): Array<EvStation?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvStation> = EvStationCreator()
    }
}
