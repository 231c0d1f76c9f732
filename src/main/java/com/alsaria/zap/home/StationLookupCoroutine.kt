package com.alsaria.zap.home

import com.alsaria.zap.db.model.Station
import my.setel.client.model.store_orders.ReadStoreOrderResponse

/**
 * Looks up the station of the receipt's retailer; a missing retailer id is looked up as an empty string.
 */
internal suspend fun HomeViewModel.lookupStation(receipt: ReadStoreOrderResponse): Station? {
    // A null retailer id is looked up as an empty string rather than skipped.
    return stationRepo.getStation(receipt.retailerId.orEmpty())
}
