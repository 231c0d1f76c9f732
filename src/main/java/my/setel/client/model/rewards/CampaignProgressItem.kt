package my.setel.client.model.rewards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * Parcelize writes target and current as plain Number values, so their concrete numeric type
 * depends on what the parser produced.
 */
@Parcelize
data class CampaignProgressItem(
        @field:c_2("target") val target: Number,
        @field:c_2("current") val current: Number,
        @field:c_2("progressLabel") val progressLabel: String,
        @field:c_2("description") val description: String? = null
) : Parcelable {
}
