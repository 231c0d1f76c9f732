/*
 * Turns each personalised NBA record, in list order, into next-best-action card content, copying
 * key, image, action link and highlight flag, and putting its single description into all five
 * text slots.
 */
package com.alsaria.zap.dashboard.activityCard

import com.alsaria.zap.db.model.PersonalisedNBA
import com.alsaria.zap.model.launchdarkly.MultilingualText

fun List<PersonalisedNBA>.toActivityCards(): List<ActivityCard.NextBestActionCard> {
    return map { nba ->
        ActivityCard.NextBestActionCard.Content(
            cardId = nba.key,
            description = MultilingualText(nba.description, nba.description, nba.description, nba.description, nba.description),
            imageUrl = nba.imageUrl,
            actionUrl = nba.actionUrl,
            isHighlight = nba.isHighlight,
        )
    }
}
