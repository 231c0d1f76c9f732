package com.alsaria.zap.deals.outlet

import my.setel.client.model.vouchers.OutletDto

/**
 * Converts one outlet DTO into the row model the list displays.
 */
class OutletMappingFunction : suspend (OutletDto) -> OutletListPresentationModel {

    override suspend fun invoke(value: OutletDto): OutletListPresentationModel =
        value.toPresentationModel()
}
