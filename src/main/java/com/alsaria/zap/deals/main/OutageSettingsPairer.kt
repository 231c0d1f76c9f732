/*
 * Combines the accounts and vouchers outage settings into a Pair, with accounts first.
 */
package com.alsaria.zap.deals.main

import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting

internal class OutageSettingsPairer {
    suspend operator fun invoke(accountsSetting: FeatureOutageSetting, vouchersSetting: FeatureOutageSetting) =
        accountsSetting.to(vouchersSetting)
}
