/*
 * Maps a video DTO to the domain Video with its deeplink fields.
 */
package app.alrovio.mapper

import com.alsaria.zap.domain.entity.alrovio.Video
import my.setel.client.model.video_onboarding.VideoDto

fun VideoDto.toVideo(): Video {
    // Empty when sources is empty or the first URL is null.
    val url = sources.firstOrNull()?.url.orEmpty()
    return Video(
        id = id,
        name = name,
        description = description,
        url = url,
        deeplinkLabel = getAndroidDeeplink()?.label,
        deeplinkUrl = getAndroidDeeplink()?.link,
    )
}
