package com.alsaria.zap.loyalty.settings

import com.alsaria.zap.model.launchdarkly.MesraCardBannerSetting
import com.alsaria.zap.model.launchdarkly.MesraCardBarcodeDisplaySettings

import my.setel.client.model.loyalty.ReadCardResponse

/**
 * Settings, card data and expiring points used to decide how the Mesra card barcode is displayed.
 */
data class MesraCardBarcodeDisplayRule(
    val mesraCardBarcodeDisplaySettings: MesraCardBarcodeDisplaySettings?,
    val mesraCardBannerSetting: MesraCardBannerSetting?,
    val mesraCard: ReadCardResponse?,
    val expiringPointsList: List<LoyaltyExpiringPoints>?
)
