/*
 * Converts one API service-type response into the ServiceType model by copying its five fields
 * unchanged, with no defaults or validation.
 */
package com.alsaria.zap.data.datasource

import autoassistance.ServiceType
import my.setel.client.model.autoassistance.AutoAssistanceServiceTypeResponse

fun AutoAssistanceServiceTypeResponse.toServiceType() =
    with(this) {
        ServiceType(
            id = id,
            name = name,
            description = description,
            price = price,
            image = image,
        )
    }
