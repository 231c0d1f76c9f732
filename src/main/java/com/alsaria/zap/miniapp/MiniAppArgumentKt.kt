/*
 * Converts several source models (source items, automatic-assistance settings, merchandise items,
 * dashboard entries, fuel-subsidy, dynamic-tile, parcel and merchandise settings, deeplinks, plain
 * URLs and URL/title pairs) into a MiniAppArgument through extension functions. Most of them pass
 * the URL through appendLanguageParam and localize the title for the given AppLanguage, while the
 * automatic-assistance, dynamic-tile, parcel and merchandise-settings mappers leave the URL
 * without a language parameter. A null show-page-title flag becomes false. Where a header type
 * string is given, the native flag is true when that string contains the substring native.
 */
package com.alsaria.zap.miniapp

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import app.miniapp.MiniAppSourceItem
import com.alsaria.zap.autoassistance.AutoAssistanceSettings
import com.alsaria.zap.dashboard.merchandise.ItemMerchandise
import com.alsaria.zap.dashboard.miniapp.MiniAppListItem
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.model.launchdarkly.DynamicFeatureTileSettings
import com.alsaria.zap.model.launchdarkly.MiniAppDeeplink
import com.alsaria.zap.model.launchdarkly.ParcelSettings
import com.alsaria.zap.model.launchdarkly.PetronasMerchandiseSettings
import com.alsaria.zap.utils.appendLanguageParam
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.getLocalizedString
import com.alsaria.zap.utils.locale.getLocalizedText

internal fun MiniAppSourceItem.fromMiniAppSourceItem(appLanguage: AppLanguage): MiniAppArgument =
    MiniAppArgument(
        url = url.appendLanguageParam(appLanguage),
        title = title.getLocalizedText(appLanguage),
        logoUrl = logoUrl,
        helpUrl = helpUrl,
        isNative = isNative,
        isShowWebPageTitle = showWebPageTitle ?: false,
        headerActionUrl = headerActionUrl,
    )

fun AutoAssistanceSettings.fromAutoAssistanceJob(appLanguage: AppLanguage, jobId: String?): MiniAppArgument =
    MiniAppArgument(
        url =
            if (jobId.isNullOrBlank()) {
                miniAppUrl
            } else {
                miniAppUrl.toUri().buildUpon()
                    .appendQueryParameter("jobRequestId", jobId)
                    .build()
                    .toString()
            },
        title = miniAppDescription.getLocalizedText(appLanguage).orEmpty(),
        logoUrl = logoUrl,
        helpUrl = helpUrl,
        isNative = hasNativeHeader,
        isShowWebPageTitle = showWebPageTitle ?: false,
        headerActionUrl = headerActionUrl,
    )

/**
 * The native check is a case-sensitive substring match, so any header type containing native, such
 * as native_dark, yields true.
 */
internal fun ItemMerchandise.Merchandise.fromMerchandiseItem(appLanguage: AppLanguage): MiniAppArgument =
    MiniAppArgument(
        url = itemUrl.appendLanguageParam(appLanguage),
        title = name,
        logoUrl = miniAppLogoUrl,
        helpUrl = miniAppHelpUrl,
        isNative = miniAppHeaderType.contains("native"),
        isShowWebPageTitle = miniAppShowWebPageTile ?: false,
        headerActionUrl = miniAppHeaderActionUrl,
    )

/**
 * The title comes from resolveTitle using the Context rather than from appLanguage, and
 * showWebPageTitle is used without a null fallback.
 */
internal fun MiniAppListItem.MiniApp.fromDashboardMiniApp(
    appLanguage: AppLanguage,
    context: Context,
): MiniAppArgument =
    MiniAppArgument(
        url = miniAppUrl.appendLanguageParam(appLanguage),
        title = resolveTitle(context),
        logoUrl = logoUrl,
        helpUrl = helpUrl,
        isNative = isNative,
        isShowWebPageTitle = showWebPageTitle,
        headerActionUrl = headerActionUrl,
    )

/**
 * The header is always native and there is no logo or help URL. The title stays null when
 * miniAppDescription is null.
 */
fun FuelSubsidySettings.fromFuelSubsidySettings(appLanguage: AppLanguage): MiniAppArgument =
    MiniAppArgument(
        url = miniAppUrl.appendLanguageParam(appLanguage),
        title = miniAppDescription?.getLocalizedText(appLanguage),
        logoUrl = null,
        helpUrl = null,
        isNative = true,
        isShowWebPageTitle = miniAppShowWebPageTitle ?: false,
        headerActionUrl = headerActionUrl,
    )

fun DynamicFeatureTileSettings.fromDynamicFeatureTile(
    appLanguage: AppLanguage,
    queryParams: List<Pair<String, String>> = emptyList(),
    params: String? = null,
): MiniAppArgument =
    MiniAppArgument(
        url =
            params?.let {
                val uri = url.orEmpty().toUri()
                uri.buildUpon().clearQuery().toString() + it
            }
                ?: run {
                    val uriBuilder = url.orEmpty().toUri().buildUpon()
                    queryParams.forEach { (key, value) ->
                        uriBuilder.appendQueryParameter(key, value)
                    }
                    uriBuilder.toString()
                },
        title = title.getLocalizedString(appLanguage).orEmpty(),
        logoUrl = logoUrl,
        helpUrl = helpUrl,
        isNative = headerType?.contains("native") == true,
        isShowWebPageTitle = showWebPageTitle ?: false,
        headerActionUrl = headerActionUrl,
    )

/**
 * The URL is derived from the incoming deeplink uri by getMiniAppUrl. logoUrl, helpUrl and
 * headerActionUrl are not passed, so they take MiniAppArgument's defaults.
 */
internal fun MiniAppDeeplink.fromDeeplink(uri: Uri, appLanguage: AppLanguage): MiniAppArgument =
    MiniAppArgument(
        url = getMiniAppUrl(uri).appendLanguageParam(appLanguage),
        title = title?.getLocalizedText(appLanguage),
        isNative = headerType?.contains("native") == true,
        isShowWebPageTitle = showWebPageTitle ?: false,
    )

/**
 * The URL is used as-is with no language parameter, and the header is never native.
 */
internal fun ParcelSettings.fromParcelSettings(appLanguage: AppLanguage): MiniAppArgument =
    MiniAppArgument(
        url = url,
        title = description.getLocalizedString(appLanguage).orEmpty(),
        logoUrl = null,
        helpUrl = null,
        isNative = false,
        isShowWebPageTitle = showWebPageTitle ?: false,
        headerActionUrl = headerActionUrl,
    )

fun PetronasMerchandiseSettings.fromPetronasMerchandiseSettings(appLanguage: AppLanguage): MiniAppArgument =
    MiniAppArgument(
        url = url,
        title = description.getLocalizedString(appLanguage).orEmpty(),
        logoUrl = logoUrl,
        helpUrl = helpUrl,
        isNative = false,
        isShowWebPageTitle = showWebPageTitle ?: false,
        headerActionUrl = headerActionUrl,
    )

/**
 * The bare string becomes the URL with no title, and isShowWebPageTitle is set to true.
 */
internal fun String.fromPlainUrl(isNative: Boolean): MiniAppArgument =
    MiniAppArgument(
        url = this,
        title = null,
        logoUrl = null,
        helpUrl = null,
        isNative = isNative,
        isShowWebPageTitle = true,
        headerActionUrl = null,
    )

/**
 * first is the URL and second is the title. An explicit null source falls back to DEFAULT, just as
 * an omitted one does.
 */
internal fun Pair<String, String>.fromUrlPair(
    isNative: Boolean = false,
    source: MiniAppSource? = MiniAppSource.DEFAULT,
): MiniAppArgument =
    MiniAppArgument(
        url = first,
        title = second,
        logoUrl = null,
        helpUrl = null,
        isNative = isNative,
        isShowWebPageTitle = false,
        headerActionUrl = null,
        source = source ?: MiniAppSource.DEFAULT,
    )
