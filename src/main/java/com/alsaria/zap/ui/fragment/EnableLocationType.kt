/*
 * Names the location-enabling cases passed as a navigation argument; @Keep retains them.
 */
package com.alsaria.zap.ui.fragment

import androidx.annotation.Keep

@Keep
enum class EnableLocationType {
    STREET_PARKING,
    NONE,
}
