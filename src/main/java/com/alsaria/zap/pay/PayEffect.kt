/*
 * One-off pay screen actions: show a cooling period or the DuitNow transfer.
 */
package com.alsaria.zap.pay

import my.setel.client.model.blacklist.CoolingPeriodDto

sealed class PayEffect {
    data class ShowCoolingPeriod(val data: CoolingPeriodDto) : PayEffect()
    data object ShowDuitNowTransfer : PayEffect()
}
