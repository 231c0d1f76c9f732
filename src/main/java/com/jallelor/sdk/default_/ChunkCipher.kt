/*
 * Encrypts data streamed in chunks: process transforms each chunk and keeps it, and on the last
 * chunk it combines all kept chunks with the token's UTF-8 bytes, builds a table from that, and
 * passes the final chunk, table and token to a method resolved by reflection. Calls must arrive in
 * stream order, ending with isLast set. dispatch routes calls to process, the timestamp accessors
 * or transform.
 */
package com.jallelor.sdk.default_

import android.graphics.Color
import android.os.Process
import android.view.ViewConfiguration
import com.jallelor.sdk.core.MethodCache
import com.jallelor.sdk.network.SdkException
import com.jallelor.sdk.utils.ByteUtils
import com.jallelor.sdk.utils.CipherUtils
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

// Collects transformed chunks; on the last chunk, combines them with the token
// and hands the result to a method resolved at runtime.
class ChunkCipher {

    /**
     * Holds the transformed form of every chunk given to process, in arrival order, and feeds the
     * final combine step.
     */
    private val chunks = mutableListOf<ByteArray>()
    /**
     * Only setTimestamp and getTimestamp touch this value; process does not read it.
     */
    private var timestamp: Long = 0L

    fun setTimestamp(ts: Long) { timestamp = ts }

    @Throws(SdkException::class)
    fun process(
        chunk: ByteArray,
        isLast: Boolean,
        token: String
    ): ByteArray {
        // The chunk is transformed and stored before the isLast check, so the last chunk is part
        // of the combined input too.
        chunks.add(transform(chunk))
        // Chunks that are not last come back unchanged, not transformed.
        return if (isLast) {
            val sessionBytes = token.toByteArray(StandardCharsets.UTF_8)
            val combined = ByteUtils.dispatch(arrayOf<Any?>(sessionBytes, chunks), 1895968454, -1895968454, System.currentTimeMillis().toInt()) as ByteArray
            invokeResolved(chunk, createTable(combined), token)
        } else chunk
    }

    fun getTimestamp(): Long = timestamp

    companion object {

        @Throws(SdkException::class)
        private fun transform(data: ByteArray): ByteArray = try {
            CipherUtils.dispatch(arrayOf<Any?>(data), -1085692870, 1085692870, System.currentTimeMillis().toInt()) as ByteArray
        } catch (e: Exception) {
            // Wraps every failure in SdkException; createTable has no such wrapper, so its errors
            // propagate as thrown.
            throw SdkException(e)
        }

        @Throws(SdkException::class)
        private fun createTable(data: ByteArray): ByteArray = dispatch(arrayOf<Any?>(data), 22608156, -22608156, System.currentTimeMillis().toInt()) as ByteArray

        // Looks up (and caches) the static "do" method on a class resolved at runtime and calls it.
        private fun invokeResolved(chunk: ByteArray, combined: ByteArray, token: String): ByteArray {
            val result = try {
                val cache = MethodCache.methods
                var method = cache[1597014866]
                // The cache is empty for this key only on first use, so class resolution and
                // lookup run once and later calls reuse the Method.
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val cls = MethodCache.resolveClass(
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 29,
                        (20420 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                        299 - Color.green(0)
                    ) as Class<*>
                    // getMethod finds only public methods, and invoke uses a null receiver, so
                    // "do" must be public and static.
                    method = cls.getMethod("do", ByteArray::class.java, ByteArray::class.java, String::class.java)
                    cache[1597014866] = method
                }
                (method as Method).invoke(null, chunk, combined, token)
            } catch (e: Throwable) {
                // Reflection wraps the callee's exception, so its cause is rethrown to surface the
                // original error.
                throw e.cause ?: e
            }
            // A non-ByteArray result throws ClassCastException.
            return result as ByteArray
        }

        // Routes a call by the selector derived from the three integers.
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorA: Int, selectorB: Int, noise: Int): Any? {
            val notNoise = noise.inv()
            val noiseOnly = (notNoise or selectorA).inv()
            val aOnly = (selectorA.inv() or selectorB).inv()
            val selector = selectorA * 765 + selectorB * -1527 + (selectorB or noiseOnly) * 764 +
                ((notNoise or selectorB).inv() or aOnly) * -1528 +
                ((selectorA or selectorB.inv()).inv() or aOnly or noiseOnly) * 764
            return when (selector) {
                // Expects the instance first, then chunk, isLast and token.
                1 -> (args[0] as ChunkCipher).process(args[1] as ByteArray, args[2] as Boolean, args[3] as String)
                2 -> (args[0] as ChunkCipher).getTimestamp()
                3 -> {
                    (args[0] as ChunkCipher).setTimestamp((args[1] as Number).toLong())
                    null
                }
                else -> transform(args[0] as ByteArray)
            }
        }
    }
}
