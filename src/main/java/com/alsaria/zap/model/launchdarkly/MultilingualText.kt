package com.alsaria.zap.model.launchdarkly

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One text in each app language, keyed in JSON by the languages' API tags; a missing language is
 * null. Other Parcelable models read it from their parcels through CREATOR.
 */
data class MultilingualText(
    @SerializedName("en") val en: String? = null,
    @SerializedName("ms") val ms: String? = null,
    @SerializedName("zh-Hans") val zhHans: String? = null,
    @SerializedName("zh-Hant") val zhHant: String? = null,
    @SerializedName("ta") val ta: String? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(en)
        dest.writeString(ms)
        dest.writeString(zhHans)
        dest.writeString(zhHant)
        dest.writeString(ta)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MultilingualText> {
        override fun createFromParcel(parcel: Parcel): MultilingualText =
            MultilingualText(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

        override fun newArray(size: Int): Array<MultilingualText?> = arrayOfNulls(size)
    }
}
