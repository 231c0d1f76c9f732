/*
 * Reports whether dunning applies and the total amount, using Gson names and Android parceling.
 * isDunning is written as a flag plus a value so that null, false and true each survive the trip.
 * The reader must mirror this order.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class InfoDunningResponse(
    @SerializedName("isDunning")
        val isDunning: Boolean? = false,

    @SerializedName("totalAmount")
        val totalAmount: BigDecimal? = BigDecimal.ZERO
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A zero flag means isDunning was null; otherwise the next int holds the value
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readSerializable() as BigDecimal?
    ) {

    }

    /**
     * For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0.
     * totalAmount follows in every case.
     */
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        if (isDunning == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDunning) 1 else 0)
        }
        dest.writeSerializable(totalAmount)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * The constructor reads the layout that writeToParcel produces.
     */
    companion object CREATOR : Parcelable.Creator<InfoDunningResponse> {

        override fun createFromParcel(parcel: Parcel): InfoDunningResponse {
            return InfoDunningResponse(parcel)
        }

        override fun newArray(size: Int): Array<InfoDunningResponse?> {
            return arrayOfNulls(size)
        }
    }
}
