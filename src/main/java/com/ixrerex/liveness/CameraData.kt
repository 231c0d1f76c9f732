/*
 * Collects camera liveness statistics from DA client events into one shared result store, and
 * drives the status request cycle around them. start() sends a start event, cancels any earlier
 * job, requests status and launches a PeriodicLivenessCheck on the background scope. stop()
 * cancels that job, sends a final status request and then an end event. saveEvent() turns incoming
 * events into CameraStatistics entries and records the session number, which later requests send
 * as start_sn. clientLock guards client use and resultLock guards the store and session number.
 */
package com.ixrerex.liveness

import android.content.Context
import android.os.SystemClock
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.camera.CameraDataInterface
import com.ixrerex.core.camera.CameraDataResult
import com.ixrerex.core.camera.CameraDataSettingsModel
import com.ixrerex.core.camera.CameraStatistics
import com.ixrerex.core.scope.ScopeProviderInterface
import com.ixrerex.core.util.forEach
import ixrerex.liveness.LivenessEventKeys
import ixrerex.liveness.PeriodicLivenessCheck
import ixrerex.liveness.SessionEventSender
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Gathers camera liveness statistics from the events of the DA client
 */
internal abstract class CameraData : CameraDataInterface {

    var daClient: DaClient2? = null
    var scopeProvider: ScopeProviderInterface? = null
    private val resultStore = CameraDataResult()
    private val resultLock = Any()
    val clientLock = Any()
    /**
     * Overwritten by every saved event and sent as start_sn by sendRequestStatus.
     */
    private var sessionNumber = 0
    private var job: Job? = null

    /**
     * Requests the camera liveness status starting at the current sequence number
     */
    fun sendRequestStatus() {
        synchronized(clientLock) {
            daClient?.let {
                // Reads sessionNumber under resultLock while clientLock is held, so the lock order
                // is clientLock, then resultLock.
                val attributes = arrayOf<Pair<String, Any?>>("start_sn" to synchronized(resultLock) { sessionNumber }.toString())
                val timestamp = getTimestamp()
                // Nothing is sent once the client's native session is closed.
                if (!it.isClosed()) {
                    it.sendEvent(
                        DaClient2.Event(
                            "camera_liveness_req_status", timestamp,
                            attributes
                        )
                    )
                }
            }
        }
    }

    override fun destroy() {
        scopeProvider = null
        daClient = null
    }

    /**
     * Returns the live store itself; the lock covers only this read, not later use of the store.
     */
    override fun getResult() = synchronized(resultLock) {
        resultStore
    }

    /**
     * Uptime in milliseconds; open, so subclasses may override it.
     */
    open fun getTimestamp() = SystemClock.uptimeMillis()

    override fun init(
        context: Context,
        cameraDataSettingsModel: CameraDataSettingsModel,
        scopeProvider: ScopeProviderInterface
    ) {
        this.scopeProvider = scopeProvider
    }

    fun saveEvent(event: DaClient2.Event) {
        synchronized(resultLock) {
            val json = event[LivenessEventKeys.JSON] as? String ?: ""
            val sequenced = (event[LivenessEventKeys.SEQUENCED] as? String)?.toBoolean() ?: false
            // Set even for unsequenced events; an absent or non-String attribute gives 0, while a
            // non-numeric string throws NumberFormatException.
            sessionNumber = (event[LivenessEventKeys.SESSION_NUMBER] as? String)?.toInt() ?: 0
            // For example, SEQUENCED "true" with a two-object statistics array adds two entries;
            // otherwise one entry is added with the session number as id and all counts and times
            // zero.
            if (json.isNotEmpty() && sequenced) {
                // Throws JSONException when the JSON is malformed or lacks the statistics key.
                val statistics = JSONObject(json).getJSONArray(LivenessEventKeys.STATISTICS)
                statistics.forEach {
                    resultStore.addStatistics(
                        CameraStatistics(
                            it.optInt(LivenessEventKeys.ID), event.timestamp, null, sequenced,
                            it.optInt(LivenessEventKeys.COUNT), it.optLong(LivenessEventKeys.START_TIME),
                            it.optLong(LivenessEventKeys.END_TIME)
                        )
                    )
                }
            } else {
                resultStore.addStatistics(
                    CameraStatistics(
                        sessionNumber, event.timestamp, null,
                        sequenced, 0, 0, 0
                    )
                )
            }
        }
    }

    override fun sendFrame(frame: Frame) {
        // Intentionally left blank
    }

    override fun start() {
        synchronized(clientLock) {
            daClient?.run { SessionEventSender.sendEvent(this, "camera_liveness_start", getTimestamp()) }
            // Cancels a still-active earlier job, so repeated starts keep only one running.
            job?.let {
                if (it.isActive) it.cancel()
            }
            sendRequestStatus()
            // Job stays null when there is no scope provider or background scope.
            job = scopeProvider?.backgroundScope?.launch(block = PeriodicLivenessCheck(this))
        }
    }

    override fun stop() {
        synchronized(clientLock) {
            job?.let {
                if (it.isActive) it.cancel()
            }
            // This final request runs after cancelling the job and before the end event.
            sendRequestStatus()
            daClient?.run { SessionEventSender.sendEvent(this, "camera_liveness_end", getTimestamp()) }
        }
    }
}
