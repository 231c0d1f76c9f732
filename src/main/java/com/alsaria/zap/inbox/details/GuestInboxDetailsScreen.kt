package com.alsaria.zap.inbox.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.alsaria.zap.model.launchdarkly.GuestInboxMessage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedString

/**
 * One guest inbox message: its image, title, description and a call to action that hands the
 * message link to [onOpenUrl] (a blank link included; the caller decides what that opens).
 */
@Composable
fun GuestInboxDetailsScreen(
    message: GuestInboxMessage,
    onBackClick: () -> Unit,
    onOpenUrl: (String) -> Unit,
) {
    val appLanguage = LocalContext.current.appLanguage
    InboxDetailsBody(
        imageUrl = message.imageUrl,
        title = message.title.getLocalizedString(appLanguage).orEmpty(),
        description = message.description.getLocalizedString(appLanguage).orEmpty(),
        ctaText = message.ctaText.getLocalizedString(appLanguage),
        onBackClick = onBackClick,
        onCtaClick = { onOpenUrl(message.link.orEmpty()) },
    )
}
