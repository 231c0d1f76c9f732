/*
 * Holds text either as a multilingual value, which may be null, or as an Android string resource
 * id.
 */
package com.alsaria.zap.ev.session.select

import androidx.annotation.StringRes
import com.alsaria.zap.model.launchdarkly.MultilingualText

sealed class TextResource {
    data class Multilingual(val text: MultilingualText?) : TextResource()
    data class ResourceId(@StringRes val resId: Int) : TextResource()
}
