/*
 * Describes how a sub-wallet is shown and whether it is enabled, and moves that data through
 * Android Parcels. writeToParcel writes the two strings first, then the nested description and the
 * enable flag, each behind a presence marker. createFromParcel reads them in exactly that order to
 * rebuild the object.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable

import my.setel.client.model.places.MultilingualTextResponse

import com.google.gson.annotations.SerializedName

data class SubWalletSettings(
    @SerializedName("walletIcon")
    val walletIcon: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: MultilingualTextResponse? = null,
    @SerializedName("isEnable")
    val isEnable: Boolean? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(walletIcon)
        dest.writeString(name)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (description==null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The description writes its fields into this same parcel. The read side therefore
            // calls MultilingualTextResponse.CREATOR at the matching position, so it reads exactly
            // what was written here.
            description.writeToParcel(dest, flags)
        }
        if (isEnable == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // Example: isEnable = false writes 1 then 0, true writes 1 then 1, and null writes
            // only 0.
            dest.writeInt(if (isEnable == true) 1 else 0);
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubWalletSettings> {
        /**
         * Each readInt check consumes the presence marker before the value it guards, which keeps
         * later reads aligned.
         */
        override fun createFromParcel(parcel: Parcel): SubWalletSettings =
            SubWalletSettings(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt()==0) null else MultilingualTextResponse.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else parcel.readInt()!=0
            )

        override fun newArray(size: Int): Array<SubWalletSettings?> =
            arrayOfNulls(size)
    }
}
