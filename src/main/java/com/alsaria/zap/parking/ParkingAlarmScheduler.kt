/*
 * Starts and stops a repeating once-a-minute broadcast to the off-street parking timer receiver
 * for one session. Both methods derive the same integer id from the session id and build intents
 * with the same receiver and action. That way the PendingIntent made when scheduling matches the
 * one looked up when cancelling. Scheduling first cancels any earlier alarm and its notification,
 * then fires one broadcast at once before registering the alarm.
 */
package com.alsaria.zap.parking

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.alsaria.zap.receiver.OffStreetParkingNotificationTimerReceiver
import logging.Logger

/**
 * Manages parking notification alarms using AlarmManager
 */
object ParkingAlarmScheduler {

    /**
     * Keeps the first four digits, e.g. "ab12c345" gives 1234. A session id with no digits throws
     * NumberFormatException.
     */
    private fun String.parseNotificationId(): Int {
        return this
            .filter { it.isDigit() }
            .take(4)
            .toInt()
    }

    fun scheduleParkingAlarm(
        context: Context,
        sessionId: String,
        startTime: Long,
        carPlate: String,
        locationName: String?,
        deeplinkString: String?
    ) {
        val notificationId = sessionId.parseNotificationId()

        cancelParkingAlarm(context, sessionId)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, OffStreetParkingNotificationTimerReceiver::class.java).apply {
            // The action holds the full session id, so sessions sharing their first four digits
            // still get distinct intents.
            action = "OffStreetParkingTimer$sessionId"
            putExtra("key_car_plate", carPlate)
            putExtra("key_start_timestamp", startTime)
            putExtra("key_notification_id", notificationId)
            putExtra("key_uri", deeplinkString)
            putExtra("key_location_name", locationName)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            notificationId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        Logger.log("Triggering and scheduling parking alarm")
        // This direct broadcast delivers the first update now. The alarm then repeats it about
        // every 60 seconds, though setRepeating is inexact on newer Android versions.
        context.sendBroadcast(intent)

        // RTC does not wake the device, so updates may pause while it sleeps.
        alarmManager.setRepeating(
            AlarmManager.RTC,
            System.currentTimeMillis(),
            60_000,
            pendingIntent
        )
    }

    fun cancelParkingAlarm(context: Context, sessionId: String) {
        // An empty id has no digits to parse, so nothing is cancelled.
        if (sessionId.isEmpty()) return
        val sessionIdInt = sessionId.parseNotificationId()
        Logger.log("Stopping parking alarm for sessionId: $sessionIdInt")

        val intent = Intent(context, OffStreetParkingNotificationTimerReceiver::class.java).apply {
            action = "OffStreetParkingTimer$sessionId"
        }

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            sessionIdInt,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)

        // The notification uses the same id, so cancel it too
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(sessionIdInt)
    }
}
