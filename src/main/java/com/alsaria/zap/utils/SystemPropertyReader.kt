/*
 * Reads an Android system property, first through the hidden SystemProperties.get via reflection
 * and, once that fails, through the getprop command. The reflected method and the fallback flag
 * are kept in the object for later calls.
 */
package com.alsaria.zap.utils

import android.annotation.SuppressLint
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method

internal object SystemPropertyReader {
    @SuppressLint("PrivateApi")
    fun getProp(propName: String, defaultResult: String? = null): String? {
        // Method 1: Reflection (cached)
        if (!useExecFallback) {
            try {
                if (cachedGetMethod == null) {
                    cachedGetMethod = Class.forName("android.os.SystemProperties")
                        .getMethod("get", String::class.java, String::class.java)
                }
                // A null result from the reflected call is replaced by the default.
                return cachedGetMethod!!.invoke(null, propName, defaultResult) as String? ?: defaultResult
            } catch (e: Exception) {
                // Reflection blocked, switch to fallback permanently
                cachedGetMethod = null
                // After one reflection failure, every later call goes straight to getprop.
                useExecFallback = true
            }
        }

        // Method 2: Fallback to Runtime.exec("getprop ...")
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("getprop", propName, defaultResult.toString()))
            // Only the first line of getprop output is returned; readLine gives null when there is
            // none.
            BufferedReader(InputStreamReader(process.inputStream)).readLine()
        } catch (e: IOException) {
            defaultResult
        } finally {
            // The child process is destroyed on every path, including after an IOException.
            process?.destroy()
        }
    }

    private var cachedGetMethod: Method? = null
    private var useExecFallback = false
}
