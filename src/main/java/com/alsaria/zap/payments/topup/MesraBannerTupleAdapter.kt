/*
 * Lets callers build the banner tuple with function-call syntax. The object's invoke operator
 * passes all four arguments unchanged to TopupViewModel2.bannerTuple.
 */
package com.alsaria.zap.payments.topup

import app.model.Account
import com.alsaria.zap.model.launchdarkly.MesraLinkingBannerSettings

internal object MesraBannerTupleAdapter {

    suspend operator fun invoke(
        account: Account?,
        mesraLinkingBanner: MesraLinkingBannerSettings,
        showPaylah: Boolean,
        showMesra: Boolean
    ) = TopupViewModel2.bannerTuple(account, mesraLinkingBanner, showPaylah, showMesra)
}
