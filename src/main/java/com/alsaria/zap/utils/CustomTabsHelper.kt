package com.alsaria.zap.utils

import theme.resolveColor
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import logging.Logger

object CustomTabsHelper {
    /**
     * Package name of the stable channel of Chrome
     */
    private const val STABLE_PACKAGE: String = "com.android.chrome"

    /**
     * Package name of the beta channel of Chrome
     */
    private const val BETA_PACKAGE: String = "com.chrome.beta"

    /**
     * Package name of the dev channel of Chrome
     */
    private const val DEV_PACKAGE: String = "com.chrome.dev"

    private const val LOCAL_PACKAGE: String = "com.google.android.apps.chrome"

    private const val ACTION_CUSTOM_TABS_CONNECTION: String = "android.support.customtabs.action.CustomTabsService"

    private var cachedPackageName: String? = null

    /**
     * True when some resolved handler declares both a data authority and a data path, meaning an
     * app registered for specific links rather than a generic browser.
     */
    private fun hasSpecializedHandler(
        context: Context,
        intent: Intent,
    ): Boolean {
        try {
            val handlers = context.packageManager
                .queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)

            if (handlers.size == 0) {
                return false
            }

            for (resolveInfo in handlers) {
                val filter = resolveInfo.filter
                if (filter == null) continue

                if (filter.countDataAuthorities() == 0) continue

                if (filter.countDataPaths() == 0) continue

                if (resolveInfo.activityInfo == null) continue

                return true
            }
        } catch (e: RuntimeException) {
            Logger.log("Runtime exception while getting specialized handlers")
        }
        return false
    }

    /**
     * Goes through all apps that handle VIEW intents and have a warmup service. Picks
     * the only one, or the one chosen by the user if any, otherwise the first Chrome
     * package found. The result is cached.
     */
    fun getCustomTabsPackage(context: Context): String? {
        // The result is cached for the process lifetime, so apps installed or removed later are
        // not noticed. A null result is not cached and is recomputed on each call.
        if (cachedPackageName != null) {
            return cachedPackageName
        }

        val pm = context.packageManager
        // Get default VIEW intent handler.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
        var defaultViewHandlerPackageName: String? = null
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
        }

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs = java.util.ArrayList<String>()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.setAction(ACTION_CUSTOM_TABS_CONNECTION)
            serviceIntent.setPackage(info.activityInfo.packageName)
            // Only apps that also expose the Custom Tabs service can host a tab.
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        if (packagesSupportingCustomTabs.isEmpty()) {
            cachedPackageName = null
        } else if (packagesSupportingCustomTabs.size == 1) {
            cachedPackageName = packagesSupportingCustomTabs[0]
        } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName) &&
            !hasSpecializedHandler(context, activityIntent) &&
            packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
        ) {
            cachedPackageName = defaultViewHandlerPackageName
        } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
            cachedPackageName = STABLE_PACKAGE
        } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
            cachedPackageName = BETA_PACKAGE
        } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
            cachedPackageName = DEV_PACKAGE
        } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
            cachedPackageName = LOCAL_PACKAGE
        }

        return cachedPackageName
    }

    /**
     * Open URL in Chrome custom tab.
     *
     * @param activity activity that wants to open Chrome custom tab
     * @param showTitle whether the title should be shown or not on the custom tab
     */
    fun openUrl(
        activity: Activity,
        url: String,
        showTitle: Boolean = false,
    ) {
        val urlParse = url.toUri()
        val urlToUse =
            if (urlParse.scheme == null) urlParse.buildUpon().scheme("http").build() else urlParse
        openUri(activity, urlToUse, showTitle)
    }

    fun openUri(
        activity: Activity,
        uri: Uri,
        showTitle: Boolean = false,
    ) {
        val backgroundColor = activity.resolveColor(android.R.attr.windowBackground)
        try {
            val tab: CustomTabsIntent =
                CustomTabsIntent
                    .Builder()
                    .setToolbarColor(backgroundColor)
                    .setShowTitle(showTitle)
                    .build()

            // When no Custom Tabs package is found, the intent keeps no package and the system
            // picks any handler.
            getCustomTabsPackage(activity)?.let(tab.intent::setPackage)

            tab.launchUrl(activity, uri)
        } catch (e: ActivityNotFoundException) {
            // No browser can show the tab, so open the Play Store page of Chrome
            ContextCompat.startActivity(
                activity,
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.android.chrome")),
                null,
            )
        }
    }
}
