/*
 * Carries a last-used payment method id, its meta and the screen it belongs to, and flattens them
 * into a Parcel for passing between Android components. writeToParcel and CREATOR must walk the
 * same field order: the id string, then a 0/1 presence int followed by the meta, then a 0/1
 * presence int followed by the screen name.
 */
package my.setel.client.model.payments

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScreenData(

    @SerializedName("lastPaymentMethodId")
    val lastPaymentMethodId: String? = null,

    @SerializedName("meta")
    val meta: MetaLastUsedPaymentMethod? = null,

    @SerializedName("screenName")
    val screenName: ScreenName? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScreenData> {
            override fun createFromParcel(parcel: Parcel): ScreenData =
                ScreenData(
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcelableCreator<MetaLastUsedPaymentMethod>().createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else ScreenName.valueOf(parcel.readString()!!) }
                    )

            override fun newArray(size: Int): Array<ScreenData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lastPaymentMethodId)
        dest.writeInt(if (meta != null) 1 else 0)
        if (meta != null) {
            meta.writeToParcel(dest, flags)
        }
        dest.writeInt(if (screenName != null) 1 else 0)
        if (screenName != null) {
            dest.writeString(screenName.name)
        }
    }
}
