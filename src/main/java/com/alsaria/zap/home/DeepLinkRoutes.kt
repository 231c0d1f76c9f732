package com.alsaria.zap.home

import android.net.Uri
import app.navigation.NavigationView
import com.alsaria.zap.Constants.DeepLinkType
import com.alsaria.zap.manager.QuickActionManager
import com.alsaria.zap.miniapp.fromDeeplink
import com.alsaria.zap.model.launchdarkly.MiniAppDeeplink
import com.alsaria.zap.utils.locale.AppLanguage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * Opens the screen that a link of the app's own names by its route (its host, a [DeepLinkType]);
 * the ids come from the link's path. False for a route whose screen the build does not hold, or a
 * link that names nothing to open: the caller then takes the default way.
 */
internal suspend fun NavigationView.openDeepLinkRoute(
    route: String,
    uri: Uri,
    viewModel: HomeViewModel,
    miniAppDeepLinks: Flow<List<MiniAppDeeplink>>,
    quickActions: QuickActionManager?,
    appLanguage: AppLanguage,
): Boolean {
    when (route) {
        DeepLinkType.TOPUP.type -> showTopup()
        DeepLinkType.CHAT.type -> startLiveChat()
        // The security settings, behind the MFA check; the settings open the change-PIN item.
        DeepLinkType.CHANGE_PIN.type -> checkMfaSecuritySettings(route)
        // trusted_device/<request id>: that request's history entry, else the device list.
        DeepLinkType.TRUSTED_DEVICE.type ->
            uri.lastPathSegment?.let(viewModel::loadTrustedDeviceHistory) ?: showTrustedDeviceListScreen()
        // purchase/shop_in_car/store/<store id>
        DeepLinkType.PURCHASE.type -> viewModel.openStoreDeepLink(storeId = uri.pathSegments.getOrNull(2))
        // The mini app whose link pattern (the flag's list) the link matches.
        DeepLinkType.DYNAMIC_MINIAPP.type -> openMiniApp(
            miniAppDeepLinks.firstOrNull()?.firstOrNull { it.isMatchingDeeplink(uri) }?.fromDeeplink(uri, appLanguage)
                ?: return false,
        )
        // quick_action/<index>: the main action of the shortcut at that index of the flag's list.
        DeepLinkType.QUICK_ACTION.type -> showDeeplinkPageOrWebView(
            uri.lastPathSegment?.toIntOrNull()?.let { quickActions?.getQuickActionItem(it) }?.mainAction
                ?.let { it.deeplink ?: it.url?.login }
                ?: return false,
        )
        else -> return false
    }
    return true
}
