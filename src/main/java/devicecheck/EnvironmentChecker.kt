/*
 * Runs eight independent probes of this process and the device and returns their outcomes as a
 * fixed-order list of booleans, where true means the probe matched. collectSignals moves the work
 * to the background dispatcher. The port probe hops again to the IO dispatcher for blocking
 * connects. The traffic probe suspends for a one-second sampling window. Almost every match string
 * is produced by StringDecoder at call time, so the code alone does not show what is being
 * searched for.
 */
package devicecheck

import android.app.ActivityManager
import android.content.Context
import android.net.TrafficStats
import android.os.Process
import app.codec.StringDecoder
import app.dispatch.DispatcherProvider
import com.alsaria.zap.utils.SystemPropertyReader
import logging.Logger
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class EnvironmentChecker constructor(
    private val context: Context,
    private val dispatchersProvider: DispatcherProvider
) : DeviceSignalSource {

    /**
     * listOf evaluates its arguments in order, so the probes run one after another, never in
     * parallel. Consumers read results by position, so reordering the calls changes what each slot
     * means. Worst case takes roughly three seconds: two connect attempts of up to 1000 ms each,
     * plus the one-second traffic delay.
     */
    override suspend fun collectSignals(): List<Boolean> {
        return withContext(dispatchersProvider.backgroundDispatcher) {
            listOf(
                hasFridaPorts(),
                hasSuspiciousProcess(),
                hasSuFiles(),
                hasNativeHookLib(),
                hasSuspiciousEnv(),
                hasSuspiciousThread(),
                hasSuspiciousBuildProp(),
                hasTrafficAnomaly()
            )
        }
    }

    override fun getType(): String = StringDecoder.decode(396583728572962161L)

    // 異常網路流量
    private suspend fun hasTrafficAnomaly(): Boolean {
        // The pattern is matched against the app label returned by resolveAppLabel, not against a
        // package name.
        val suspiciousTrafficRegex = StringDecoder.decode(396581520959772017L).toRegex()
        val uid = Process.myUid()
        // These are cumulative per-UID counters, so only the difference across the delay matters.
        // If the platform reports TrafficStats.UNSUPPORTED (-1) for both reads, each delta is 0
        // and the probe yields false.
        val initialTx = TrafficStats.getUidTxBytes(uid)
        val initialRx = TrafficStats.getUidRxBytes(uid)
        delay(1.toDuration(DurationUnit.SECONDS))
        val txDelta = TrafficStats.getUidTxBytes(uid) - initialTx
        val rxDelta = TrafficStats.getUidRxBytes(uid) - initialRx
        val rawPackage: String = resolveAppLabel(uid)
        // Both conditions are required. For example, a tx delta of 512 with an rx delta of 0
        // passes the traffic test, but the result is still false unless the label also contains a
        // regex match.
        return (txDelta > 0L || rxDelta > 0L) && rawPackage.contains(suspiciousTrafficRegex)
    }

    private fun hasSuspiciousBuildProp(): Boolean {
        val props = listOf(
            StringDecoder.decode(396582062125651313L),
            StringDecoder.decode(396581959046436209L),
            StringDecoder.decode(396581868852122993L)
        )
        for (prop in props) {
            // A missing property yields null and is skipped. The value is lowercased before the
            // substring test, and the first matching property returns at once without reading the
            // rest.
            val value = SystemPropertyReader.getProp(prop)?.lowercase()
            if (value != null && value.contains(StringDecoder.decode(396581662693692785L))) {
                Logger.log(StringDecoder.decode(396581636923889009L))
                return true
            }
        }
        return false
    }


    // Port
    private suspend fun hasFridaPorts(): Boolean {
        // The ports are tried in order, and the first successful connect returns true without
        // trying the remaining port.
        val fridaPorts = listOf(27042, 27043)
        for (port in fridaPorts) {
            try {
                val socket = Socket()
                val ioDispatcher = dispatchersProvider.ioDispatcher

                withContext(ioDispatcher) {
                    // The connect blocks for up to 1000 ms. A refused or timed-out connection
                    // throws an IOException subclass, which the catch below absorbs before moving
                    // to the next port.
                    socket.connect(InetSocketAddress(StringDecoder.decode(396581267556701553L), port), 1000)
                    socket.close()
                }
                Logger.log(StringDecoder.decode(396583719983027569L))
                return true // 成功連線，Frida server 存在
            } catch (_: IOException) {
                // 沒連上，這個 port 沒有 Frida，繼續下一個
            }
        }

        return false
    }

    // Process Check
    private fun hasSuspiciousProcess(): Boolean {
        return try {
            // Any exception here, including a failed cast, is printed and reported as false. A
            // null process list also yields false.
            val am = context.getSystemService(StringDecoder.decode(396583453695055217L)) as ActivityManager
            val processes = am.runningAppProcesses ?: return false
            for (process in processes) {
                val name = process.processName
                // This is a plain substring test on each process name, and either decoded needle
                // is enough to return true.
                if (name.contains(StringDecoder.decode(396583135867475313L)) ||
                    name.contains(StringDecoder.decode(396583080032900465L))
                ) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    // ROOT Files 檢查
    private fun hasSuFiles(): Boolean {
        val paths = listOf(
            StringDecoder.decode(396582994133554545L),
            StringDecoder.decode(396582916824143217L),
            StringDecoder.decode(396582745025451377L)
        )
        // This checks existence only, and any single path suffices.
        return paths.any { File(it).exists() }
    }

    // Native Library
    private fun hasNativeHookLib(): Boolean {
        val suspiciousLibs = listOf(StringDecoder.decode(396582543161988465L), StringDecoder.decode(396582491622380913L), StringDecoder.decode(396582431492838769L))
        for (lib in suspiciousLibs) {
            try {
                // A successful call actually loads the library into this process. Only
                // UnsatisfiedLinkError is caught, so any other error propagates out of
                // collectSignals.
                System.loadLibrary(lib)
                return true
            } catch (e: UnsatisfiedLinkError) {
                // not found, continue
            }
        }
        return false
    }

    // 環境變數
    private fun hasSuspiciousEnv(): Boolean {
        val suspiciousVars = arrayOf(
            StringDecoder.decode(396582371363296625L), StringDecoder.decode(396582324118656369L),
            StringDecoder.decode(396582255399179633L)
        )
        // A variable counts as present whenever it is set, even to an empty value.
        return suspiciousVars.any { System.getenv(it) != null }
    }

    // Thread Check
    private fun hasSuspiciousThread(): Boolean {
        // This scans a snapshot of all threads and matches thread names by prefix.
        return Thread.getAllStackTraces().keys.any { thread ->
            thread.isAlive && thread.name.startsWith(StringDecoder.decode(396582113665258865L))
        }
    }

    private fun resolveAppLabel(uid: Int): String {
        val pm = context.packageManager
        val packages = pm.getPackagesForUid(uid)
        // If no package is found for the UID, a decoded fallback string is returned. If several
        // packages share the UID, only the first one's label is used.
        return if (packages.isNullOrEmpty()) {
            StringDecoder.decode(396581271851668849L)
        } else {
            pm.getApplicationLabel(pm.getApplicationInfo(packages[0], 0)).toString()
        }
    }
}
