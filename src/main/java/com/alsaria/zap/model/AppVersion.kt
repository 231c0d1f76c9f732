/*
 * Orders version strings part by part; compareTo can return 0 for "1" and "1.0" even though the
 * data-class equals tells them apart.
 */
package com.alsaria.zap.model

data class AppVersion(val origin: String) : Comparable<AppVersion> {
    val value get() = origin
    
    // Compares dot-separated numeric parts; missing parts count as 0, unparsable versions compare as lower.
    override fun compareTo(other: AppVersion) =
        try {
            val current = value.split(".")
            val next = other.value.split(".")
            (0 until maxOf(current.size, next.size)).fold(0) { result, i ->
                if (result != 0) result
                else {
                    // Parts are parsed only until the first difference, so "1.x" vs "2.0" gives -1
                    // without throwing, and "1.2" vs "1.10" gives -1 because 2 < 10.
                    val a = if (i < current.size) current[i].toInt() else 0
                    val b = if (i < next.size) next[i].toInt() else 0
                    when {
                        a < b -> -1
                        a > b -> 1
                        else ->  result
                    }
                }
            }
        } catch (e: Exception) {
            // False sorts before true, so two unparsable versions compare as 0.
            value.split(".").all { it.toIntOrNull() != null }
                .compareTo(other.value.split(".").all { it.toIntOrNull() != null })
        }
}
