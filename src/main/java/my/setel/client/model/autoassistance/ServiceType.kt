/*
 * Models one service offer with a task type, minimum price, names, partner and ids, and an enabled
 * switch, mapped from JSON by Gson and sent between Android components as a Parcelable.
 * writeToParcel emits the fields in constructor order and Creator.createFromParcel consumes them
 * in that same order, so both must change together. The price travels as a Serializable, and the
 * nullable boolean uses a flag-plus-value pair.
 */
package my.setel.client.model.autoassistance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ServiceType(
    @SerializedName("taskType")
    val taskType: String? = null,

    @SerializedName("minPrice")
    val minPrice: BigDecimal? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("translation")
    val translationName: String? = null,

    @SerializedName("partnerId")
    val partnerId: String? = null,

    @SerializedName("_id")
    val id: String? = null,

    @SerializedName("taskId")
    val taskId: String? = null,

    @SerializedName("enabled")
    val enabled: Boolean? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taskType)
        // BigDecimal has no Parcel primitive, so it is written as a Serializable and cast back on
        // reading; a null price comes back as null.
        dest.writeSerializable(minPrice)
        dest.writeString(name)
        dest.writeString(translationName)
        dest.writeString(partnerId)
        dest.writeString(id)
        dest.writeString(taskId)
        // Presence flag (0 = null), then the boolean as 0/1
        if (enabled == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(if (enabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ServiceType> {
        override fun createFromParcel(parcel: Parcel): ServiceType {
            return ServiceType(
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ServiceType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceType> = Creator()
    }
}
