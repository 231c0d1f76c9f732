/*
 * Holds campaign progress read from JSON by Gson: current against target, a display label and an
 * optional description. It is Parcelable through @Parcelize.
 */
package my.setel.client.model.rewards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class CampaignProgressItem(
        @field:SerializedName("target") val target: Number,
        @field:SerializedName("current") val current: Number,
        @field:SerializedName("progressLabel") val progressLabel: String,
        @field:SerializedName("description") val description: String? = null
) : Parcelable {
}
