/*
 * Handles an alarm broadcast that should show an ongoing off-street parking notification.
 * onReceive reads the extras named by the companion keys and checks that the id, start time and
 * car plate are present. When any is missing, it cancels the alarm that sent it and stops.
 * Otherwise sendNotification passes createBuilder's output to notifyIfPermitted. The code that
 * schedules the alarm must use the same keys.
 */
package com.alsaria.zap.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.core.net.toUri
import com.alsaria.zap.R
import com.alsaria.zap.utils.notifyIfPermitted
import logging.Logger

class OffStreetParkingNotificationTimerReceiver : BroadcastReceiver() {

    private fun createBuilder(
        context: Context,
        startTime: Long,
        carPlate: String?,
        locationName: String?,
        deeplinkString: String?,
    ): NotificationCompat.Builder {
        // A null or empty location name falls back to the generic text, so the title never shows a
        // blank place name.
        val contentTitle = if (!locationName.isNullOrEmpty()) {
            context.getString(R.string.off_street_parking_notification_timer_text_content_with_location, locationName)
        } else {
            context.getString(R.string.off_street_parking_notification_timer_text_content)
        }

        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_gas_station_lightgrey_24dp)
        // The drawable is drawn onto a 128 by 128 bitmap for the large icon. If getDrawable
        // returns null, the bitmap is null and that null is passed to setLargeIcon.
        val bitmap = drawable?.let {
            val roundedBitmap = createBitmap(128, 128)
            val canvas = Canvas(roundedBitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)

            roundedBitmap
        }

        // A null deeplink string gives a view intent with null data.
        val deeplinkUri = deeplinkString?.toUri()
        val intent = Intent(Intent.ACTION_VIEW, deeplinkUri).apply {
            // NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TASK
            // clears whatever task the activity joins.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // The request code is fixed at 0, so PendingIntents for different notifications differ
        // only by their intent contents, such as the deeplink URI.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // Ongoing and not auto-cancelled, it stays until it is removed elsewhere. Progress (0, 0,
        // true) shows an indeterminate bar. setWhen with setShowWhen displays the start time.
        // setOnlyAlertOnce keeps reposts under the same id silent. The car plate is the
        // expanded-style summary text.
        return NotificationCompat.Builder(context, "off_street_parking_notification_timer")
            .setSmallIcon(R.drawable.ic_push_notification)
            .setLargeIcon(bitmap)
            .setContentTitle(contentTitle)
            .setContentIntent(pendingIntent)
            .setAutoCancel(false)
            .setSubText("Off Street Parking")
            .setWhen(startTime)
            .setShowWhen(true)
            .setOngoing(true)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setOnlyAlertOnce(true)
            .setProgress(0, 0, true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(contentTitle).setSummaryText(carPlate))
    }

    private fun sendNotification(
        context: Context,
        notificationId: Int,
        startTime: Long,
        carPlate: String,
        locationName: String?,
        deeplinkString: String?,
    ) {
        Logger.debug("Send off street parking notification $notificationId")
        context.notifyIfPermitted(notificationId) {
            createBuilder(context, startTime, carPlate, locationName, deeplinkString).build()
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // A value of -1 marks a missing id or timestamp for the check below. The plate is missing
        // when it is null.
        val notificationId = intent.getIntExtra(EXTRA_KEY_NOTIFICATION_ID, -1)
        val timestamp = intent.getLongExtra(EXTRA_KEY_START_TIMESTAMP, -1)
        val carPlate = intent.getStringExtra(EXTRA_KEY_CAR_PLATE)
        val deeplinkString = intent.getStringExtra(EXTRA_KEY_URI)
        val locationName = intent.getStringExtra(EXTRA_KEY_LOCATION_NAME)

        if (notificationId == -1 || timestamp == -1L || carPlate == null) {
            // The cancel intent reuses the received notification id as request code and the
            // received action. It only matches the alarm if that alarm was scheduled with the same
            // values. The two immutable and update flags are distinct bits, so adding them equals
            // or-ing them.
            Logger.w("Received alarm with invalid notification ID: $notificationId. Cancelling.")

            // Cancel the alarm that delivered this incomplete broadcast
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                notificationId,
                Intent(context, OffStreetParkingNotificationTimerReceiver::class.java).setAction(intent.action),
                PendingIntent.FLAG_IMMUTABLE + PendingIntent.FLAG_UPDATE_CURRENT,
            )
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
            return
        }

        // carPlate is known to be non-null here because of the early return. The location and
        // deeplink may still be null.
        sendNotification(context, notificationId, timestamp, carPlate, locationName, deeplinkString)
    }

    companion object {
        const val EXTRA_KEY_NOTIFICATION_ID = "key_notification_id"
        const val EXTRA_KEY_START_TIMESTAMP = "key_start_timestamp"
        const val EXTRA_KEY_CAR_PLATE = "key_car_plate"
        const val EXTRA_KEY_URI = "key_uri"
        const val EXTRA_KEY_LOCATION_NAME = "key_location_name"
    }
}
