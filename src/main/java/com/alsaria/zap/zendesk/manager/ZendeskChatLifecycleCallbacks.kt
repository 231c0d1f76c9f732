/*
 * Hooks each activity into the chat manager across its lifecycle: AppCompat activities start
 * observing the chat FAB on creation, the FAB position is restored on resume and saved on pause,
 * and every destroyed activity is reported as closed. Activities in excludeActivities skip the
 * create, resume and pause steps but still reach the destroy call. On SDK 35 and above, resumed
 * activities whose canonical name contains "zendesk" also get a background colour and system bar
 * padding.
 */
package com.alsaria.zap.zendesk.manager

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.support.chat.ZendeskChatManager
import com.alsaria.zap.R
import dev.chrisbanes.insetter.applyInsetter

class ZendeskChatLifecycleCallbacks(
    private val zendeskChatManager: ZendeskChatManager,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Anonymous and local classes have a null canonical name, which is never in the list, so
        // such activities are not excluded.
        if (activity.javaClass.canonicalName !in excludeActivities) {
            // Only AppCompat activities get FAB observation, yet every non-excluded activity still
            // gets the restore and save calls.
            if (activity is AppCompatActivity) {
                zendeskChatManager.observeChatFab(activity)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity.javaClass.canonicalName !in excludeActivities) {
            // Pairs with saveFabPosition in onActivityPaused, so the FAB keeps its place between
            // screens.
            zendeskChatManager.restoreFabPosition(activity)

            // On SDK 35 and above, give Zendesk screens a background colour and top/bottom insets
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM &&
                activity.javaClass.canonicalName?.contains("zendesk") == true
            ) {
                activity.window.decorView.setBackgroundColor(
                    ContextCompat.getColor(activity, R.color.grey_secondary),
                )
                // Pads the decor view by the status bar height at the top and the navigation bar
                // height at the bottom.
                activity.window.decorView.applyInsetter {
                    type(navigationBars = true, statusBars = true) {
                        padding(top = true, bottom = true)
                    }
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity.javaClass.canonicalName !in excludeActivities) {
            zendeskChatManager.saveFabPosition(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // No exclusion check here, so excluded activities are reported too.
        zendeskChatManager.onMessagingActivityClosed(activity)
    }

    companion object {
        /**
         * Matched by canonical name, so subclasses of SplashActivity are not excluded. The name is
         * written out, as SplashActivity waits on ZapApplication to come into the build.
         */
        val excludeActivities: List<String> = listOf(
            "com.alsaria.zap.splash.SplashActivity",
        )
    }
}
