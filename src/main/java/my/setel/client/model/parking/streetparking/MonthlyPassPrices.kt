/*
 * Pairs a monthly pass price with its length in days. Gson maps it from JSON, and it is parcelled
 * for passing between Android components. Both fields are mutable and nullable. writeToParcel
 * writes amount and then numberOfDay, and createFromParcel must read them back in that same order.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MonthlyPassPrices(
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("numberOfDay")
    var numberOfDay: Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a 1/0 presence flag
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The elvis fallback never applies here, since the branch has already ruled out null.
            // It is there because a var property cannot be smart cast.
            parcel.writeDouble(amount ?: 0.0)
        }
        if (numberOfDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numberOfDay ?: 0)
        }
    }

    class Creator : Parcelable.Creator<MonthlyPassPrices> {
        override fun createFromParcel(parcel: Parcel): MonthlyPassPrices {
            return MonthlyPassPrices(
                amount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                numberOfDay = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<MonthlyPassPrices?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MonthlyPassPrices> = Creator()
    }
}
