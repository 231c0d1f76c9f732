/*
 * Wraps a possibly null multilingual description in a value-equal data class.
 */
package app.model.description

import com.alsaria.zap.model.launchdarkly.MultilingualText

data class DynamicDescription(val description: MultilingualText?)
