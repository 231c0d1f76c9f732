/*
 * Holds a top-up request made of an amount, a redirect URL and optional source meta. It moves
 * through a Parcel in the order amount, URL, then a presence int followed by the meta.
 */
package my.setel.client.model.payments

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class ShopeePayTopupInput(

    @SerializedName("amount")
    val amount: BigDecimal? = null,

    @SerializedName("redirectUrl")
    val redirectUrl: String? = null,

    @SerializedName("meta")
    val meta: SourceMeta? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopeePayTopupInput> {
            override fun createFromParcel(parcel: Parcel): ShopeePayTopupInput =
                ShopeePayTopupInput(
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else SourceMeta.CREATOR.createFromParcel(parcel) }
                    )

            override fun newArray(size: Int): Array<ShopeePayTopupInput?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(amount)
        dest.writeString(redirectUrl)
        dest.writeInt(if (meta != null) 1 else 0)
        if (meta != null) {
            meta.writeToParcel(dest, flags)
        }
    }
}
