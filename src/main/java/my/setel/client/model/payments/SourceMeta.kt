/*
 * Pairs a required source string with an optional top-up version. They are written to a Parcel as
 * the string, a 0/1 presence int, and then the version's own fields.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SourceMeta (

    @SerializedName("source")
    val source: String,

    @SerializedName("topupVersion")
    val topupVersion: TopupVersion? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SourceMeta> {
            // The !! turns a missing source string into an exception. writeToParcel always writes
            // one, because source is non-null.
            override fun createFromParcel(parcel: Parcel): SourceMeta = SourceMeta(parcel.readString()!!, parcel.readInt().let { if ( it == 0 ) null else TopupVersion.CREATOR.createFromParcel(parcel) })
            override fun newArray(size: Int): Array<SourceMeta?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(source)
        dest.writeInt(if ( topupVersion != null ) 1 else 0)
        if ( topupVersion != null ) { topupVersion.writeToParcel(dest, flags) }
    }
}
