/*
 * Maps a playlist DTO to the domain VideoPlaylist, converting each video.
 */
package app.alrovio.mapper

import com.alsaria.zap.domain.entity.alrovio.VideoPlaylist
import my.setel.client.model.video_onboarding.AlroVioPlaylistDto

/**
 * Null videos give an empty list, and videos whose mapped URL is blank, such as ones with no
 * source, are dropped.
 */
fun AlroVioPlaylistDto.toVideoPlaylist(): VideoPlaylist = VideoPlaylist(
    id = id,
    playlistKey = playlistKey,
    name = name,
    description = description,
    thumbnailUrl = thumbnailUrl,
    videos = videos.orEmpty().map { it.toVideo() }.filter { it.url.isNotBlank() },
)
