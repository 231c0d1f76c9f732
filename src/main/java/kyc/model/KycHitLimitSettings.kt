package kyc.model

import com.alsaria.zap.model.launchdarkly.MultilingualText
import u5.c_2

/**
 * Both texts are optional and stay null when their keys are absent.
 */
data class KycHitLimitSettings(
    @c_2("title")
    val title: MultilingualText? = null,
    @c_2("description")
    val description: MultilingualText? = null
)
