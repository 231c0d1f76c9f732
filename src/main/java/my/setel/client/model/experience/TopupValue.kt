/*
 * Carries a Gson-mapped top-up configuration of preset amounts, a campaign, tooltip text and
 * banner data, and makes it Parcelable so it can move between Android components. writeToParcel
 * and the private Parcel constructor must keep the same field order: key, values, campaignId,
 * tooltip, bannerImageUrl, bannerInfo. Each nullable collection sits behind an int flag. CREATOR
 * passes incoming parcels to that constructor.
 */
package my.setel.client.model.experience

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TopupValue(
    @SerializedName("key") val key: String? = null,
    @SerializedName("values") val values: List<Int>? = null,
    @SerializedName("campaignId") val campaignId: String? = null,
    @SerializedName("tooltip") val tooltip: HashMap<String, String>? = null,
    @SerializedName("bannerImageUrl") val bannerImageUrl: String? = null,
    @SerializedName("bannerInfo") val bannerInfo: HashMap<String, String>? = null
) : Parcelable {
    // Each nullable collection is stored as a presence flag followed by its size and elements.
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // A zero flag means values was null when written. An empty list writes flag 1 and size
            // 0 instead, so null and empty stay distinct after the round trip.
            if (it == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                repeat(size) {
                    list.add(parcel.readInt())
                }
                list
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // Entries are read back as the key-then-value pairs that writeToParcel emits for each
            // map entry.
            val map = HashMap<String?, String?>(size)
            repeat(size) {
                map[parcel.readString()] = parcel.readString()
            }
            map as HashMap<String, String>
        },
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val map = HashMap<String?, String?>(size)
            repeat(size) {
                map[parcel.readString()] = parcel.readString()
            }
            map as HashMap<String, String>
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        // The ?: applies to the result of let, and writeInt returns Unit rather than null, so the
        // fallback 0 flag is written only when values is null.
        values?.let {
            dest.writeInt(1)
            dest.writeInt(values.size)
            values.forEach {
                dest.writeInt(it)
            }
        } ?: dest.writeInt(0)
        dest.writeString(campaignId)
        tooltip?.let {
            dest.writeInt(1)
            dest.writeInt(tooltip.size)
            tooltip.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        } ?: dest.writeInt(0)
        dest.writeString(bannerImageUrl)
        bannerInfo?.let {
            dest.writeInt(1)
            dest.writeInt(bannerInfo.size)
            bannerInfo.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        } ?: dest.writeInt(0)
    }

    /**
     * True only for a non-null list with exactly five entries: [10, 20, 30, 50, 100] passes, while
     * four entries or null fail.
     */
    val isValuesValid: Boolean
        get() = values?.size == TOPUP_PRESET_COUNT

    class Creator : Parcelable.Creator<TopupValue> {
        override fun createFromParcel(parcel: Parcel): TopupValue {
            return TopupValue(parcel)
        }

        override fun newArray(size: Int): Array<TopupValue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopupValue> = Creator()
    }
}
