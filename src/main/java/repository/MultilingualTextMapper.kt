package repository

import com.alsaria.zap.model.launchdarkly.MultilingualText
import my.setel.client.model.places.MultilingualTextResponse

/**
 * Maps MultilingualTextResponse (API DTO) to MultilingualText (domain model).
 */
internal fun map(response: MultilingualTextResponse): MultilingualText {
    // Every language field is copied over as it is, with no fallback between languages.
    return response.mapResponse()
}

/**
 * Only the naming changes here: zhHans becomes zh_Hans and zhHant becomes zh_Hant.
 */
private fun MultilingualTextResponse.mapResponse(): MultilingualText {
    return MultilingualText(
        en = en,
        ms = ms,
        zh_Hans = zhHans,
        zh_Hant = zhHant,
        ta = ta
    )
}
