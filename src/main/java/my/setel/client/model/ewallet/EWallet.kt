/*
 * Gson-mapped, parcelized wallet reference that holds only a required id.
 */
package my.setel.client.model.ewallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class EWallet(
  @SerializedName("id")
  val id: String
) : Parcelable
