/*
 * Holds a GrabPay top-up request: an amount, a latitude and longitude kept as strings, and
 * optional source meta. Gson maps the fields by their serialized names, and Android passes the
 * object between components as a Parcelable. The parcel constructor reads fields in the same order
 * that writeToParcel writes them, so the two must change together.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class GrabPayTopupInput(
    @SerializedName("amount")
    val amount: BigDecimal? = null,

    @SerializedName("latitude")
    var latitude: String? = null,

    @SerializedName("longitude")
    val longitude: String? = null,

    @SerializedName("meta")
    val meta: SourceMeta? = null

) : Parcelable {
    /**
     * Reads the amount, then the two coordinate strings, then the meta flag, which is the writer's
     * order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readString(),
        // A zero flag means no meta was written
        parcel.readInt().takeIf { it != 0 }?.let { SourceMeta.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(amount)
        dest.writeString(latitude)
        dest.writeString(longitude)
        // A 0 or 1 flag comes before meta so that the reader knows whether SourceMeta data
        // follows.
        if (meta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            meta.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Android looks up a static CREATOR field, which this named companion supplies.
     */
    companion object CREATOR : Parcelable.Creator<GrabPayTopupInput> {

        override fun createFromParcel(parcel: Parcel): GrabPayTopupInput {
            return GrabPayTopupInput(parcel)
        }

        override fun newArray(size: Int): Array<GrabPayTopupInput?> {
            return arrayOfNulls(size)
        }
    }
}
