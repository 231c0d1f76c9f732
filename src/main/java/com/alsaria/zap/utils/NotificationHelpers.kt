/*
 * Decides whether the app's notifications can be seen, and posts a notification only when the
 * POST_NOTIFICATIONS permission is granted.
 */
package com.alsaria.zap.utils

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import logging.Logger

fun Context.notificationsEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (!notificationManager.areNotificationsEnabled()) {
            return false
        }
        // On O and later, a single channel set to no importance makes the whole result false, even
        // if every other channel is on.
        notificationManager.notificationChannels.forEach { channel ->
            if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                return false
            }
        }
    } else {
        // Below O there are no channels, so only the app-wide switch is checked.
        val compat = NotificationManagerCompat.from(this)
        if (!compat.areNotificationsEnabled()) {
            return false
        }
    }
    return true
}

/**
 * The notification lambda runs only after the permission check passes, so it is never built when
 * permission is denied. A denial is logged and the call returns quietly.
 */
fun Context.notifyIfPermitted(notificationId: Int, notification: () -> Notification) {
    val managerCompat = NotificationManagerCompat.from(this)

    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
        PackageManager.PERMISSION_GRANTED
    ) {
        Logger.log("No Permission")
        return
    }

    managerCompat.notify(notificationId, notification())
}
