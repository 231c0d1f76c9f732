/*
 * Suspending wrapper that unpacks a sharing-option button and string pair and passes them, with
 * the text and files, to the fragment's shareBadgeImage.
 */
package com.alsaria.zap.badges.details

import com.alsaria.zap.model.launchdarkly.BadgeSharingOptionsButton
import app.sharing.StoryShareFile

internal suspend fun shareBadgeCoroutine(
    fragment: BadgeDetailsFragment,
    text: String,
    files: List<StoryShareFile>,
    data: Pair<BadgeSharingOptionsButton, String>
) {
    fragment.shareBadgeImage(text, files, data.first, data.second)
}
