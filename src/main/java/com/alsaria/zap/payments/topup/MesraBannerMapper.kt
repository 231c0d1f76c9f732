/*
 * Hands Mesra linking banner state to the view model's static builder and returns its four-value
 * result, or null, as that builder decides.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings
import com.alsaria.zap.utils.Quadruple
import app.model.Account

object MesraBannerMapper {
    suspend fun mapMesraBanner(
        account: Account?,
        settings: MesraLinkingBannerSettings?,
        linked: Boolean,
        eligible: Boolean,
    ): Quadruple<Account, MesraLinkingBannerSettings, Boolean, Boolean>? =
        TopupSelectAmountViewModel.buildMesraStateStatic(account, settings, linked, eligible)
}
