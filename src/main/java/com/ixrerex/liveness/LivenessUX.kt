/*
 * Wraps a native liveness object, identified by a Long handle, behind Kotlin calls whose bodies
 * are all native. The companion registers the native type once and builds instances from either
 * premium or standard configurations. The suspending run adapts the callback-based native run to a
 * coroutine. Frame hooks, cancel, event handlers and close all go straight to native code.
 */
package com.ixrerex.liveness

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LivenessUX private constructor(private val ptr: Long) : AutoCloseable {
    companion object {
        /**
         * Runs on first use of the companion, so the type is registered before either create
         * overload runs.
         */
        init {
            loadType()
        }

        @JvmStatic
        private external fun loadType()

        @JvmStatic
        external fun create(configurations: PremiumLivenessConfigurations): LivenessUX

        @JvmStatic
        external fun create(configurations: StandardLivenessConfigurations): LivenessUX
    }

    /**
     * Reports closed when the handle is zero.
     */
    val isClosed: Boolean get() = ptr == 0L

    /**
     * Suspends until the native side calls onFinishRun, so the handler must be called once: a
     * second resume of the same continuation throws.
     */
    suspend fun run() = suspendCoroutine<Unit> { coroutine ->
        run(object : RunHandler {
            override fun onFinishRun(exception: Exception?) {
                // A null exception means success and resumes with Unit; any other value is thrown
                // from the suspended run call.
                if (exception == null) coroutine.resume(Unit)
                else coroutine.resumeWithException(exception)
            }
        })
    }

    external fun run(handler: RunHandler?)
    external fun cancel()
    external fun setEventHandler(eventHandler: EventHandler?)
    external fun onBeforeFrame()
    external fun onAfterFrame()
    external override fun close()

    external fun onReceiveNativeEvent(nativeEvent: Long)

    interface RunHandler {
        fun onFinishRun(exception: Exception?)
    }

    interface EventHandler {
        fun onReceiveEvent(event: DaClient2.EventView)
        fun onReceiveEventForForwarding(nativeEvent: Long)
    }
}
