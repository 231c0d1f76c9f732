package com.ixrerex.core.processor

import com.ixrerex.commons.camera.CameraSettings

/**
 * The timing that processors share: a start-up wait of the config's startUpTime when an image
 * starts, a hold-still time that the user keeps the document steady for, and a cool-down after a
 * picture. A timestamp of 0 means that its timer has not started.
 */
abstract class ImageProcessorBase(private val config: ImageProcessorConfig<*>) : ImageProcessorInterface {

    var currentState: ProcessorState = ProcessorState.Ready

    override val state: ProcessorState
        get() = currentState

    /** True from the start of an image until its picture is taken or skipped. */
    var imageStarted = true

    private var startTimestamp = 0L
    private var holdStillTimestamp = 0L
    private var coolDownTimestamp = 0L

    override fun checkRequirements(cameraSettings: CameraSettings): Boolean = true

    /** True while the start-up time runs; the first call starts it. */
    fun shouldStart(): Boolean {
        val now = System.currentTimeMillis()
        if (startTimestamp == 0L) startTimestamp = now
        return now - startTimestamp < config.startUpTime
    }

    fun resetStart() {
        startTimestamp = 0L
    }

    fun startHoldStill() {
        holdStillTimestamp = System.currentTimeMillis()
    }

    /** True while [holdStillTime] has not passed since the hold started; the first call starts it. */
    fun shouldHoldStill(holdStillTime: Long): Boolean {
        val now = System.currentTimeMillis()
        if (holdStillTimestamp == 0L) holdStillTimestamp = now
        return now - holdStillTimestamp < holdStillTime
    }

    /** True once a started hold has lasted the image's hold-still time. */
    fun shouldTakePicture(): Boolean =
        holdStillTimestamp != 0L && System.currentTimeMillis() - holdStillTimestamp >= image.holdStillTime

    fun resetHoldStillTimestamp() {
        holdStillTimestamp = 0L
    }

    fun startCoolDown() {
        coolDownTimestamp = System.currentTimeMillis()
    }

    /** True while a started cool-down has lasted less than [time]. */
    fun shouldCoolDown(time: Long): Boolean =
        coolDownTimestamp != 0L && System.currentTimeMillis() - coolDownTimestamp < time

    fun resetCoolDownTimestamp() {
        coolDownTimestamp = 0L
    }

    override fun reset() {
        currentState = ProcessorState.Ready
        imageStarted = true
        resetStart()
        resetHoldStillTimestamp()
        resetCoolDownTimestamp()
    }
}
