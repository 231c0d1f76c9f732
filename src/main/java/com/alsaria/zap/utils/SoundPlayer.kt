/*
 * Plays a raw sound resource once on the main thread, optionally after a one-second delay, and
 * releases the player when playback completes.
 */
package com.alsaria.zap.utils

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

import androidx.annotation.AnyRes
import androidx.annotation.RawRes

import com.alsaria.zap.manager.CrashReporter

fun Context.playSound(@RawRes @AnyRes resId: Int, withDelay: Boolean = false) {
    val delay = if (withDelay) 1000L else 0L
    // MediaPlayer.create returns null when the resource cannot be prepared, and then nothing plays
    // or is scheduled.
    val mediaPlayer = MediaPlayer.create(this, resId)
    mediaPlayer?.apply {
        setOnCompletionListener {
            it?.release()
        }
        let {
            // Start is posted to the main looper even with zero delay, so it runs on a later
            // main-thread pass, and any exception it throws is logged.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    it?.start()
                } catch (e: Exception) {
                    CrashReporter.logException(e)
                }
            }, delay)
        }
    }
}
