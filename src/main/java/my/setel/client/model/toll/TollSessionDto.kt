/*
 * Wraps one TollSession under the JSON key "session" and parcels it by passing straight through to
 * the session's own format, adding no bytes of its own.
 */
package my.setel.client.model.toll

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TollSessionDto(
    @SerializedName("session")
    val session: TollSession
) : Parcelable {

    class Creator : Parcelable.Creator<TollSessionDto> {
        override fun createFromParcel(parcel: Parcel): TollSessionDto {
            // Reading must mirror writeToParcel, which writes only the session's fields.
            return TollSessionDto(TollSession.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TollSessionDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TollSessionDto> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        session.writeToParcel(dest, flags)
    }
}
