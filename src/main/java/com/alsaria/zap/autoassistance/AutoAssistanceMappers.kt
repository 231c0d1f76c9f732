/*
 * Maps a service type to its list view state, renaming image to imageUrl and marking it available
 * unless the caller passes false.
 */
package com.alsaria.zap.autoassistance

import autoassistance.ServiceType

fun ServiceType.toServiceTypeViewState(available: Boolean = true): AutoAssistanceServiceTypeViewState {
    return AutoAssistanceServiceTypeViewState(
        id = id,
        name = name,
        description = description,
        price = price,
        imageUrl = image,
        available = available,
    )
}
