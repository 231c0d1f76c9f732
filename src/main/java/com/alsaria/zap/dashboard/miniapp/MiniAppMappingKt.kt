/*
 * Converts a dynamic tile setting into a MiniApp for one app language: its url becomes miniAppUrl,
 * only a header type of exactly "native" sets isNative, and a null showWebPageTitle becomes false.
 */
package com.alsaria.zap.dashboard.miniapp

import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.getLocalizedString

/**
 * The localized title falls back to an empty string, so title is never null here.
 */
fun DynamicFeatureTileSettings.toMiniApp(
    appLanguage: AppLanguage
) = MiniAppListItem.MiniApp(
    id = id,
    option = option,
    isNew = isNew,
    isPilot = isPilot,
    imageUrl = imageUrl,
    miniAppUrl = url,
    logoUrl = logoUrl,
    helpUrl = helpUrl,
    isNative = headerType.equals("native"),
    showWebPageTitle = showWebPageTitle ?: false,
    title = title.getLocalizedString(appLanguage).orEmpty(),
    headerActionUrl = headerActionUrl,
    order = order,
    isHighlight = isHighlight,
    categoryKey = categoryKey,
)
