/*
 * Maps a RafPerformanceDto to display fields by taking the first two stats items by position.
 */
package app.sharing

import my.setel.client.model.rewards.RafPerformanceDto

fun RafPerformanceDto.toPresentationModel(): RafPresentationModel {
    return RafPresentationModel(
        referralCode = code,
        hasStats = stats.items.size >= 2,
        registeredCount = stats.items.getOrNull(0)?.value.orEmpty(),
        fuelPurchaseCount = stats.items.getOrNull(1)?.value.orEmpty()
    )
}
