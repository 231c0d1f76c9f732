package app.ui.state

import com.alsaria.zap.model.launchdarkly.MultilingualText
import u5.c_2

/**
 * All texts are optional and default to null, so absent JSON fields leave them null.
 */
data class BadgeOptInSubmission(
    @c_2("headerText") val headerText: MultilingualText? = null,
    @c_2("subHeaderText") val subHeaderText: MultilingualText? = null,
    @c_2("buttonText") val buttonText: MultilingualText? = null
)
