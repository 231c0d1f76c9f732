/*
 * Models one charging point with its station links, power rating, status and connectors, and can
 * be parcelled between Android components. A point counts as unavailable only when its status is
 * occupied or under maintenance. writeToParcel and createFromParcel share a fixed field order. A
 * flag int comes before the optional status and a count comes before the nested ConnectorDto
 * records, so any field change must be made on both sides.
 */
package my.setel.client.model.ev_charging

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChargingPointDto(
    @SerializedName("id") val id: String,
    @SerializedName("vendorChargingPointId") val vendorChargingPointId: String,
    @SerializedName("chargerName") val chargerName: String?,
    @SerializedName("stationId") val stationId: String,
    @SerializedName("vendorStationId") val vendorStationId: String,
    @SerializedName("kilowatt") val kilowatt: String,
    @SerializedName("status") val status: ChargingPointStatus? = ChargingPointStatus.UNKNOWN,
    @SerializedName("connectors") val connectors: List<ConnectorDto>,
    @SerializedName("label") val label: String
) : Parcelable {

    fun isAllConnectorNegative() =
        connectors.all { isNotAvailable() }

    /**
     * Any other status, including null and UNKNOWN, counts as available here.
     */
    fun isNotAvailable() =
        status == ChargingPointStatus.OCCUPIED || status == ChargingPointStatus.MAINTENANCE

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(vendorChargingPointId)
            writeString(chargerName)
            writeString(stationId)
            writeString(vendorStationId)
            writeString(kilowatt)
            // A flag of 0 marks a null status, and 1 means a name string follows, which the reader
            // checks before reading further.
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(status.name)
            }
            // The size prefix tells createFromParcel how many connector records to read back. Each
            // ConnectorDto writes itself inline into the same parcel.
            writeInt(connectors.size)
            connectors.forEach { it.writeToParcel(dest, flags) }
            writeString(label)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChargingPointDto> {
        override fun createFromParcel(parcel: Parcel): ChargingPointDto {
            var id: String
            var vendorChargingPointId: String
            var chargerName: String?
            var stationId: String
            var vendorStationId: String
            var kilowatt: String
            var status: ChargingPointStatus? = null
            var connectors: MutableList<ConnectorDto> = mutableListOf()
            var label: String

            with(parcel) {
                // The !! throws if a non-null field was written as null. Reads mirror
                // writeToParcel's order exactly.
                id = readString()!!
                vendorChargingPointId = readString()!!
                chargerName = readString()
                stationId = readString()!!
                vendorStationId = readString()!!
                kilowatt = readString()!!
                // A flag of 0 yields null. Any other value reads a name and passes it to valueOf,
                // which throws for a name that is not a ChargingPointStatus constant.
                when (readInt()) {
                    0 -> status = null
                    else ->  status = ChargingPointStatus.valueOf(readString()!!)
                }
                // A count of 3 reads three consecutive ConnectorDto records before label, so each
                // connector must consume exactly what it wrote.
                repeat(readInt()) {
                    connectors.add(ConnectorDto.CREATOR.createFromParcel(parcel))
                }
                label = readString()!!
            }

            return ChargingPointDto(
                id,
                vendorChargingPointId,
                chargerName,
                stationId,
                vendorStationId,
                kilowatt,
                status,
                connectors,
                label
            )
        }

        override fun newArray(size: Int): Array<ChargingPointDto?> {
            return arrayOfNulls(size)
        }
    }
}
