/*
 * Repeats registered runnables on the main looper. Registering wraps each one in a runnable that
 * runs it and posts itself again, and the map from original to wrapper lets unregistering cancel
 * the pending post.
 */
package com.alsaria.zap.fuel.purchase.complete

import android.os.Handler
import android.os.Looper
import com.ixrerex.commons.log.Log
import javax.inject.Inject

/**
 * Debug builds only: runs each registered runnable every [INTERVAL_MS] until it is unregistered.
 */
class PeriodicDebugStatusScheduler @Inject constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private val repeating = mutableMapOf<Runnable, Runnable>()

    fun registerDebugRunnable(runnable: Runnable) {
        // Registering the same runnable twice keeps the one loop it already has instead of
        // starting a second.
        if (repeating.containsKey(runnable)) return
        val repeat = object : Runnable {
            override fun run() {
                runnable.run()
                // The repost comes after the run, so the first run happens at once (from post) and
                // each later one INTERVAL_MS after the previous run finished.
                handler.postDelayed(this, INTERVAL_MS)
            }
        }
        repeating[runnable] = repeat
        handler.post(repeat)
    }

    fun unregisterDebugRunnable(runnable: Runnable) {
        // A runnable that was never registered is ignored.
        repeating.remove(runnable)?.let { handler.removeCallbacks(it) }
    }

    /**
     * Logs the order that the receipt screen shows.
     */
    class OrderStatusRunnable(private val orderId: String) : Runnable {
        override fun run() {
            Log.d(TAG, "order $orderId")
        }
    }

    companion object {
        private const val TAG = "PeriodicDebugStatus"
        private const val INTERVAL_MS = 5_000L
    }
}
