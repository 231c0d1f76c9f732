package com.alsaria.zap.deals.outlet

import my.setel.client.model.vouchers.OutletDto

/**
 * Converts one outlet DTO into the event type the list displays.
 */
class OutletMappingFunction : suspend (OutletDto) -> NotificationEvent {

    override suspend fun invoke(value: OutletDto): NotificationEvent =
        value.asEvent()
}
