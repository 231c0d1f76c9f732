/*
 * Looks up the station for an order by its retailer id, passing an empty id when it is null.
 */
package com.alsaria.zap.payments.history

import my.setel.client.model.store_orders.ReadStoreOrderResponse

internal suspend fun PaymentHistoryViewModel.fetchStation(orderResponse: ReadStoreOrderResponse) =
    stationRepository.getStation(orderResponse.retailerId.orEmpty())
