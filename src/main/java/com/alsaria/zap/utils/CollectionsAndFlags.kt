package com.alsaria.zap.utils

import android.app.PendingIntent
import android.os.Build
import com.alsaria.zap.model.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <T> Iterable<T>.toArrayList(): ArrayList<T> = toCollection(ArrayList())

fun Either<*, *>.isSuccessful(): Boolean = this is Either.Value

/**
 * [flags] plus FLAG_MUTABLE from Android 12 on, where a PendingIntent must say whether it is
 * mutable.
 */
fun withMutableFlag(flags: Int): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags or PendingIntent.FLAG_MUTABLE else flags

/**
 * Collects this flow in [scope], with no lifecycle gate.
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, action: suspend (T) -> Unit): Job =
    scope.launch { collect { action(it) } }
