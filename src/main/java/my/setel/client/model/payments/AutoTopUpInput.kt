package my.setel.client.model.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * Every field is nullable with a null default, so a partial update can leave any setting unset.
 */
@Parcelize
data class AutoTopUpInput(
    @c_2("minimumBalanceThreshold")
    val minimumBalanceThreshold: Double? = null,
    @c_2("topupAmount")
    val topupAmount: Double? = null,
    @c_2("creditCardId")
    val creditCardId: String? = null,
    @c_2("isActivated")
    val isActivated: Boolean? = null
) : Parcelable
