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
 * The fields keep their names.
 */
private fun MultilingualTextResponse.mapResponse(): MultilingualText {
    return MultilingualText(
        en = en,
        ms = ms,
        zhHans = zhHans,
        zhHant = zhHant,
        ta = ta
    )
}
