/*
 * Holds one charging connector, mapped from JSON by Gson through the SerializedName keys, and lets
 * it pass between Android components through a hand-written Parcel format. writeToParcel emits the
 * fields in a fixed order, and the Parcel constructor reads them back in exactly that order, so
 * adding or reordering a field means changing both together. Enum fields travel as their names and
 * are restored with valueOf, which throws if a name does not match a constant.
 */
package my.setel.client.model.ev_charging

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ConnectorDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("vendorConnectorId")
    val vendorConnectorId: String,
    @SerializedName("type")
    val type: ChargingPointType,
    @SerializedName("kind")
    val kind: ChargingPointKind,
    @SerializedName("minWalletBalance")
    val minWalletBalance: BigDecimal?,
    @SerializedName("format")
    val format: ChargingPointFormat,
    @SerializedName("status")
    val status: ChargingPointStatus,
    @SerializedName("name")
    val name: String,
    @SerializedName("displayPrice")
    val displayPrice: String,
    @SerializedName("priceComponents")
    val priceComponents: List<PriceComponent>?
) : Parcelable {
    /**
     * Every readString result is forced non-null with !!, so a parcel holding a null string fails
     * with a NullPointerException instead of building a partial object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        ChargingPointType.valueOf(parcel.readString()!!),
        ChargingPointKind.valueOf(parcel.readString()!!),
        parcel.readSerializable() as BigDecimal?,
        ChargingPointFormat.valueOf(parcel.readString()!!),
        ChargingPointStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else mutableListOf<PriceComponent>().also { list ->
            repeat(parcel.readInt()) {
                // Each item is read with the PriceComponent creator, mirroring the per-item
                // writeToParcel calls below, so PriceComponent's own read and write order must
                // also match.
                list.add(
                    parcelableCreator<PriceComponent>().createFromParcel(parcel)
                )
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(vendorConnectorId)
        dest.writeString(type.name)
        dest.writeString(kind.name)
        // A null balance is written here as a serialized null and comes back as null through the
        // nullable cast in the constructor.
        dest.writeSerializable(minWalletBalance)
        dest.writeString(format.name)
        dest.writeString(status.name)
        dest.writeString(name)
        dest.writeString(displayPrice)
        // 0 marks a missing list; 1 is followed by the size and the items
        if (priceComponents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priceComponents.size)
            priceComponents.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android's unparcelling finds the static CREATOR field
     * it looks up.
     */
    companion object CREATOR : Parcelable.Creator<ConnectorDto> {
        override fun createFromParcel(parcel: Parcel): ConnectorDto {
            return ConnectorDto(parcel)
        }

        override fun newArray(size: Int): Array<ConnectorDto?> {
            return arrayOfNulls(size)
        }
    }
}
