/*
 * Posts a local notification after a delay. getWorkRequest turns a DormantNotification into a
 * delayed one-time request that carries an id, a title and a message, and doWork later reads them
 * back and shows the notification. Tapping it opens SplashActivity. It is posted on the "default"
 * channel, which doWork creates on Android O and newer before posting. The worker keeps no state
 * between runs, because everything it needs travels in the input data.
 */
package com.alsaria.zap.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.DormantNotification
import com.alsaria.zap.splash.SplashActivity
import com.alsaria.zap.utils.withMutableFlag
import java.util.concurrent.TimeUnit

class NotificationWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val index = inputData.getInt("index", 0)
        val title = inputData.getString("title") ?: ""
        val message = inputData.getString("message") ?: ""

        with(applicationContext) {
            // Both texts must be non-empty. If either is missing, the worker posts nothing but
            // still reports success, so the request is not retried.
            if (title.isNotEmpty() && message.isNotEmpty()) {
                val intent = Intent(this, SplashActivity::class.java).let {
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }

                val pi = PendingIntent.getActivity(this, 0, intent, withMutableFlag(PendingIntent.FLAG_ONE_SHOT))
                val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val builder = NotificationCompat.Builder(this, "default")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(ContextCompat.getColor(this, com.alsaria.zap.design.R.color.zapColorOrange))
                    .setContentTitle(title)
                    .setContentText(message)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    .setAutoCancel(true)
                    .setSound(alarmSound)
                    .setContentIntent(pi)

                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Channels exist only from Android O, and creating one with an id that already
                // exists does not add a second channel, so repeating this on every run still
                // leaves one channel.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(
                        "default",
                        getString(R.string.zap_notifications),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    manager.createNotificationChannel(channel)
                }

                // Posting with an id that is already in use replaces the earlier notification
                // instead of adding another.
                manager.notify(index, builder.build())
            }
        }
        return Result.success()
    }

    companion object {
        fun getWorkRequest(index: Int, notification: DormantNotification): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .build()

            val requestData = workDataOf(
                "index" to index + 5000,
                "title" to notification.title,
                "message" to notification.message,
            )

            return OneTimeWorkRequestBuilder<NotificationWorker>()
                .setConstraints(constraints)
                .setInitialDelay(notification.periodInSeconds, TimeUnit.SECONDS)
                .setInputData(requestData)
                .addTag("dormant_notifications")
                .build()
        }
    }
}
