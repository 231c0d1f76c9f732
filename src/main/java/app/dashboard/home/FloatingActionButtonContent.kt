/*
 * Describes what a floating action button shows: a per-language image, a target link, a size and a
 * title, all defaulting to empty values.
 */
package app.dashboard.home

import com.alsaria.zap.model.launchdarkly.Dimension
import com.alsaria.zap.model.launchdarkly.MultilingualText

data class FloatingActionButtonContent(
    val imageUrl: MultilingualText? = null,
    val url: String = "",
    val dimension: Dimension = Dimension(),
    val title: String? = null,
    val priority: Boolean? = false,
)
