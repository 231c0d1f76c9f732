/*
 * Maps API PersonalisedNBAData into the PersonalisedNBA database model, copying each field as is
 * and adding a caller-supplied type.
 */
package app.model

import com.alsaria.zap.db.model.PersonalisedNBA
import my.setel.client.model.experience.PersonalisedNBAData

internal fun PersonalisedNBAData.toPersonalisedNba(type: String): PersonalisedNBA {
    return PersonalisedNBA(
        key = key,
        description = description,
        imageUrl = imageUrl,
        actionUrl = actionUrl,
        isHighlight = isHighlight,
        type = type
    )
}
