/*
 * Groups payment and station status, their optional outage messages, the current station, a
 * pay-tab banner and the store-orders outage settings into one immutable value.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.db.model.Station
import com.alsaria.zap.model.launchdarkly.PayInStoreOutageMessage
import com.alsaria.zap.model.launchdarkly.StoreOrdersOutageSettings
import my.setel.client.model.stations.StationStatusEnum

data class PaymentMaintenanceNotification(
    val paymentStatus: PaymentStatusEnum,
    val paymentMaintenanceMessage: PaymentMaintenanceMessage?,
    val stationStatusEnum: StationStatusEnum,
    val payInStoreOutageMessage: PayInStoreOutageMessage?,
    val currentStation: Station?,
    val payTabBanner: PayTabBanner?,
    val storeOrdersOutageSettings: StoreOrdersOutageSettings,
)
