/*
 * Turns a map entry into key=value text, for example flag=true.
 */
package com.alsaria.zap.dashboard

internal object EntryFormatter {
    val FORMATTER: (Map.Entry<String, Boolean>) -> CharSequence = {
        "${it.key}=${it.value}"
    }
}
