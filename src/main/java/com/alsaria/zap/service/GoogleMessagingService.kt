/*
 * Receives Firebase push messages and token refreshes, and sends each message through up to three
 * handlers. If Braze claims a message, it may open a trusted-device deep link. It may also start
 * or end an off-street parking session, which cancels or schedules parking alarms, rewrites the
 * stored active session ids and enqueues or cancels a status sync. Any other message is shown as a
 * local notification, built from an mp_message text, a Zendesk Chat message or the message's own
 * notification body. After that, every message is checked by Zendesk messaging, which may ask for
 * one more notification that opens the chat deep link.
 */
package com.alsaria.zap.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.WorkSyncScheduler
import com.alsaria.zap.parking.ParkingAlarmScheduler
import com.alsaria.zap.splash.SplashActivity
import com.alsaria.zap.utils.toArrayList
import com.alsaria.zap.utils.withMutableFlag
import app.featureflags.FeatureFlag
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import logging.Logger
import app.messaging.GeneratedFirebaseMessagingService
import org.json.JSONObject
import prefs.AppSharedPreference
import zendesk.chat.Chat
import zendesk.chat.PushData
import zendesk.classic.messaging.MessagingActivity
import zendesk.messaging.android.push.PushNotifications
import zendesk.messaging.android.push.PushResponsibility

class GoogleMessagingService : GeneratedFirebaseMessagingService() {

    @set:Inject
    lateinit var analyticManager: AnalyticManager

    @set:Inject
    lateinit var brazeService: BrazeUserGateway

    @set:Inject
    lateinit var appSharedPreference: AppSharedPreference
    @Inject
    lateinit var workerManager: WorkSyncScheduler

    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Builds a back stack whose top is MessagingActivity, above SplashActivity and its declared
     * parents. Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and
     * updates its extras.
     */
    private fun createChatPendingIntent(): PendingIntent? {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addParentStack(SplashActivity::class.java)
        stackBuilder.addNextIntent(intent)
        stackBuilder.addNextIntent(Intent(this, MessagingActivity::class.java))

        return stackBuilder.getPendingIntent(
            0,
            withMutableFlag(PendingIntent.FLAG_UPDATE_CURRENT),
        )
    }

    /**
     * FLAG_ONE_SHOT lets this pending intent fire only once.
     */
    private fun createSplashPendingIntent(): PendingIntent? {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        return PendingIntent.getActivity(
            this,
            0,
            intent,
            withMutableFlag(PendingIntent.FLAG_ONE_SHOT),
        )
    }

    private fun createChatDeepLinkPendingIntent(): PendingIntent? {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The data URI makes this intent differ from the splash one under Intent.filterEquals, so
        // it gets its own pending intent even though both use request code 0.
        intent.data = Uri.parse("exampleapp://${Constants.DeepLinkType.CHAT.type}")

        return PendingIntent.getActivity(
            this,
            0,
            intent,
            withMutableFlag(PendingIntent.FLAG_ONE_SHOT),
        )
    }

    /**
     * Does nothing when the body is null or empty; a null title is allowed.
     */
    private fun showNotification(messageBody: String?, title: String?, pendingIntent: PendingIntent?) {
        if (!messageBody.isNullOrEmpty()) {
            val channelId = "default"
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setColor(ContextCompat.getColor(this, R.color.red))
                .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Notification channels exist only from Android O. Creating a channel whose id already
            // exists does not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId, getString(R.string.default_notification_channel_title), NotificationManager.IMPORTANCE_DEFAULT)

                notificationManager.createNotificationChannel(channel)
            }

            // Every notification uses the fixed id 0, so each new one replaces the one shown
            // before.
            val notificationId = 0
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.log("From: ${remoteMessage.from}")

        // The parking and deep-link handling runs only when Braze reports that it handled the
        // message; otherwise the local-notification branch below runs.
        if (BrazeFirebaseMessagingService.Companion.handleBrazeRemoteMessage(this, remoteMessage)) {
            val deepLink = remoteMessage.data["uri"]
            // Only a URI containing the trusted-device type is opened here. The same value is
            // later passed to the parking alarm, where it may be null.
            if (deepLink?.contains(Constants.DeepLinkType.TRUSTED_DEVICE.type) == true) {
                brazeService.openUri(deepLink)
            }

            // The "extra" value must be a JSON object string. optString returns an empty string
            // for any missing key.
            remoteMessage.data["extra"]?.let { extraPayload ->
                val payload = JSONObject(extraPayload)
                val eventName = payload.optString("eventName")
                if (eventName == "off_street_parking_entry_success") {
                    // An empty or missing start time falls back to the current time. Otherwise it
                    // must match the date, 24-hour time and numeric offset pattern. Multiplying
                    // the epoch seconds by 1000 gives milliseconds with the sub-second part
                    // dropped.
                    val startTime = payload.optString("startTime").takeIf { it.isNotEmpty() }
                    val startTimeMillis = if (startTime != null) {
                        val fmt = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z")
                        val zdt = ZonedDateTime.from(fmt.parse(startTime))
                        zdt.toEpochSecond() * 1000
                    } else {
                        System.currentTimeMillis()
                    }
                    val carPlate = payload.optString("carPlate")
                    val locationName = payload.optString("locationName")
                    val sessionId = payload.optString("sessionId")
                    // runBlocking blocks the receiving thread until the flag flow emits its first
                    // value; a null value counts as disabled.
                    val isAffiliateParkingLiveActivitiesAndroidEnabled = runBlocking {
                        featureManager.observeBoolean(
                            FeatureFlag.APP_AFFILIATE_PARKING_LIVE_ACTIVITES_ANDROID,
                        ).first()
                            ?: false
                    }
                    // The car plate, the session id and the flag must all be present; otherwise
                    // the entry event changes nothing.
                    if (carPlate.isNotEmpty() && sessionId.isNotEmpty() && isAffiliateParkingLiveActivitiesAndroidEnabled) {
                        // Cancels the alarm of every stored session except this one. The next line
                        // then stores only this id, so at most one session stays active.
                        appSharedPreference.getActiveParkingSessionIds()
                            .filter { it != sessionId }
                            .forEach { oldSessionId ->
                                ParkingAlarmScheduler.cancelParkingAlarm(this, oldSessionId)
                            }
                        appSharedPreference.saveActiveParkingSessionIds(arrayListOf(sessionId))
                        ParkingAlarmScheduler.scheduleParkingAlarm(
                            this,
                            sessionId,
                            startTimeMillis,
                            carPlate,
                            locationName,
                            deepLink,
                        )
                        // Starts a background sync of the parking status for the newly stored
                        // session.
                        workerManager.enqueueParkingStatusSync()
                    }
                } else if (eventName == "off_street_parking_exit_success") {
                    val sessionId = payload.optString("sessionId")
                    // Only the ended session's alarm and id are removed; other stored ids are
                    // kept.
                    ParkingAlarmScheduler.cancelParkingAlarm(this, sessionId)
                    appSharedPreference.saveActiveParkingSessionIds(
                        appSharedPreference.getActiveParkingSessionIds().filter { it != sessionId }.toArrayList(),
                    )
                    // The status sync is cancelled even if other session ids remain stored.
                    workerManager.cancelParkingStatusSync()
                }
            }
        } else {
            Logger.log("Message data payload: ${remoteMessage.data}")

            // Check if the message contains a simple message to show or a push data in JSON format
            val mpMessageContent = remoteMessage.data["mp_message"] ?: ""

            // An empty mp_message means the message is treated as a possible Zendesk Chat push.
            if (mpMessageContent.isEmpty()) {
                // The safe calls yield null when no Chat provider is available, and then nothing
                // is shown.
                val pushData = Chat.INSTANCE.providers()?.pushNotificationsProvider()?.processPushNotification(remoteMessage.data)

                if (pushData?.type == PushData.Type.MESSAGE) {
                    val pushNotificationDataMap = remoteMessage.data["data"] ?: ""
                    val pushNotificationData = JSONObject(pushNotificationDataMap)
                    // The text is "author: message", for example "Agent: Hello". getString throws
                    // if either key is missing from the "data" JSON.
                    showNotification(
                        pushNotificationData.getString("author") + ": " + pushNotificationData.getString("message"),
                        "Live chat",
                        createChatPendingIntent(),
                    )
                }
            } else {
                showNotification(
                    mpMessageContent,
                    getString(R.string.default_notification_channel_title),
                    createSplashPendingIntent(),
                )
            }

            // This runs as well as the mp_message or chat notification. A message with both shows
            // two notifications, and the second replaces the first because both use id 0.
            remoteMessage.notification?.let {
                Logger.log("Message Notification Body: ${it.body}")
                showNotification(
                    it.body,
                    getString(R.string.default_notification_channel_title),
                    createSplashPendingIntent(),
                )
            }
        }

        // Runs for every message, whether Braze handled it or not; only MESSAGING_SHOULD_DISPLAY
        // produces a notification.
        when (PushNotifications.shouldBeDisplayed(remoteMessage.data)) {
            PushResponsibility.NOT_FROM_MESSAGING, PushResponsibility.MESSAGING_SHOULD_NOT_DISPLAY -> {
            }

            PushResponsibility.MESSAGING_SHOULD_DISPLAY -> {
                val message = JSONObject(remoteMessage.data["message"] ?: "")
                // A missing "name" or "text" key falls back to the default messaging string.
                val title = message.optString("name", getString(R.string.messaging_default_notification_text))
                val body = message.optString("text", getString(R.string.messaging_default_notification_text))
                showNotification(
                    body,
                    title,
                    createChatDeepLinkPendingIntent(),
                )
            }
        }
    }

    /**
     * Sends each refreshed token to analytics and to Zendesk messaging.
     */
    override fun onNewToken(token: String) {
        analyticManager.registerPushToken(token)
        PushNotifications.updatePushNotificationToken(token)
    }

    companion object
}
