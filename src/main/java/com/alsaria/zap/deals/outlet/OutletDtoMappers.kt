/*
 * Converts an outlet DTO into the list row model, with its name used as the title.
 */
package com.alsaria.zap.deals.outlet

import my.setel.client.model.vouchers.OutletDto

fun OutletDto.toPresentationModel() = OutletListPresentationModel(
    id = id,
    title = name,
    address = address
)
