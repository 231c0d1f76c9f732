/*
 * Parcelable holder for the pump number string; the constructor default is an empty string.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class MetaDataPOS(
  @SerializedName("pumpNumber")
  val pumpNumber: String = ""
) : Parcelable
