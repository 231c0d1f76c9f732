/*
 * Describes a product by id, image URL and name, which Gson fills from JSON and Android passes
 * between components as a Parcelable. The three strings are written and read back in the same
 * order, and the public CREATOR field lets the platform rebuild instances.
 */
package my.setel.client.model.autoassistance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("productId")
    val productId: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("productName")
    val productName: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(imageUrl)
        dest.writeString(productName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            // The order of reads must match writeToParcel, or values land in the wrong fields.
            return Product(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()
    }
}
