/*
 * Checks the repeating parking reminder that ParkingAlarmScheduler sets for a session. Scheduling
 * posts a notification at once and registers one alarm. Cancelling by the same session id removes
 * both. The results are read from Robolectric's shadow alarm and notification managers.
 */
package com.alsaria.zap.parking

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingAlarmSchedulerTest {

    @Test
    fun aSessionsReminderShowsAtOnceRepeatsEachMinuteAndEndsWithTheSession() {
        val app = RuntimeEnvironment.getApplication()
        // The notification lookup further down relies on this permission being held.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        ParkingAlarmScheduler.scheduleParkingAlarm(app, "ps-20240611-x", 1_000L, "WA 1234 B", "KLCC", null)
        // Runs any work the scheduler posted to the main looper before the managers are read.
        shadowOf(Looper.getMainLooper()).idle()

        val alarm = alarms.scheduledAlarms.single()
        // An RTC alarm that repeats every 60 000 ms. The 1 000 passed in shows up as the
        // notification's time, not as this interval.
        assertEquals(listOf(AlarmManager.RTC, 60_000L), listOf(alarm.type, alarm.intervalMs))
        // The pending intent's action is the fixed prefix followed by the session id, so each
        // session gets its own alarm.
        assertEquals("OffStreetParkingTimerps-20240611-x", shadowOf(alarm.operation).savedIntent.action)
        // 2024 is the id the scheduler posts the reminder under. Its when field is the 1 000
        // passed in.
        assertEquals(1_000L, notifications.getNotification(2024).`when`)

        ParkingAlarmScheduler.cancelParkingAlarm(app, "ps-20240611-x")

        assertTrue(alarms.scheduledAlarms.isEmpty())
        // After cancel, neither the alarm nor the reminder is left.
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
