/*
 * Holds one multi-month pass offer (start and end time, month count, amount and an optional
 * enabled flag), read from JSON through the Gson names and passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in the same order,
 * because a Parcel holds only positional values.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class NextMultiMonthlyPass(
    @SerializedName("startTime")
    val startTime: String,

    @SerializedName("endTime")
    val endTime: String,

    @SerializedName("numberOfMonths")
    val numberOfMonths: Int,

    @SerializedName("amount")
    val amount: BigDecimal,

    @SerializedName("enabled")
    val enabled: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.startTime)
        dest.writeString(this.endTime)
        dest.writeInt(this.numberOfMonths)
        // The amount is written as a Serializable, so the reader casts it back to BigDecimal.
        dest.writeSerializable(this.amount)
        // The nullable Boolean is written as a presence int: 0 when absent, or 1 followed by 1 or
        // 0 for the value; false, for example, writes 1 then 0.
        if (this.enabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.enabled) { 1 } else { 0 })
        }
    }

    class Creator : Parcelable.Creator<NextMultiMonthlyPass> {
        /**
         * Reads the values in exactly the order writeToParcel wrote them, and the !! throws if a
         * string came back null.
         */
        override fun createFromParcel(source: Parcel) = NextMultiMonthlyPass(
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readSerializable() as BigDecimal,
            if (source.readInt() == 0) {
                null
            } else {
                source.readInt() != 0
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<NextMultiMonthlyPass?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NextMultiMonthlyPass> = NextMultiMonthlyPass.Creator()
    }
}
