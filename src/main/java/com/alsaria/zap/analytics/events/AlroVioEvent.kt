/*
 * Defines the closed set of analytics events for an onboarding video player, each pairing a fixed
 * event name with a property map built from the playlist and video it concerns. Every subclass
 * passes its four constructor values into the base constructor, where they become the properties
 * map under snake_case keys, and the base class exposes name, properties and isEnabled through
 * NamedProperties. None of the subclasses here pass trackBraze, so each of them reports isEnabled
 * as false.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class AlroVioEvent(
    override val name: String,
    override val properties: Map<String, Any?> = mapOf(),
    private val trackBraze: Boolean = false
) : NamedProperties {
    /**
     * Reflects the constructor flag directly; because trackBraze defaults to false, an event is
     * enabled only when a subclass passes true.
     */
    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * Empty companion lets callers attach extension factories to AlroVioEvent.
     */
    companion object

    /**
     * The four values are private, so callers read them only through properties, yet as data class
     * components they still decide equals, hashCode and toString; two starts of the same video
     * therefore compare equal.
     */
    data class VideoPlayerStartVideo(
        private val playlistKey: String,
        private val playlistName: String,
        private val videoId: String,
        private val videoName: String,
    ) : AlroVioEvent(
        "app_experience_onboarding_video_player_start_video",
        mapOf(
            "playlist_key" to playlistKey,
            "playlist_name" to playlistName,
            "video_id" to videoId,
            "video_name" to videoName
        )
    )

    data class VideoPlayerNextVideo(
        private val playlistKey: String,
        private val playlistName: String,
        private val videoId: String,
        private val videoName: String,
    ) : AlroVioEvent(
        "app_experience_onboarding_video_player_next_video",
        mapOf(
            "playlist_key" to playlistKey,
            "playlist_name" to playlistName,
            "video_id" to videoId,
            "video_name" to videoName
        )
    )

    data class VideoPlayerPreviousVideo(
        private val playlistKey: String,
        private val playlistName: String,
        private val videoId: String,
        private val videoName: String,
    ) : AlroVioEvent(
        "app_experience_onboarding_video_player_previous_video",
        mapOf(
            "playlist_key" to playlistKey,
            "playlist_name" to playlistName,
            "video_id" to videoId,
            "video_name" to videoName
        )
    )

    data class VideoPlayerPauseVideo(
        private val playlistKey: String,
        private val playlistName: String,
        private val videoId: String,
        private val videoName: String,
    ) : AlroVioEvent(
        "app_experience_onboarding_video_player_pause_video",
        mapOf(
            "playlist_key" to playlistKey,
            "playlist_name" to playlistName,
            "video_id" to videoId,
            "video_name" to videoName
        )
    )

    data class VideoPlayerFinishedVideo(
        private val playlistKey: String,
        private val playlistName: String,
        private val videoId: String,
        private val videoName: String,
    ) : AlroVioEvent(
        "app_experience_onboarding_video_player_finished_video",
        mapOf(
            "playlist_key" to playlistKey,
            "playlist_name" to playlistName,
            "video_id" to videoId,
            "video_name" to videoName
        )
    )

    /**
     * Uses the same four keys as the other player events, so only the event name tells a CTA click
     * apart from, say, a pause.
     */
    data class VideoPlayerClickCtaButton(
        private val playlistKey: String,
        private val playlistName: String,
        private val videoId: String,
        private val videoName: String,
    ) : AlroVioEvent(
        "app_experience_onboarding_video_player_click_cta_button",
        mapOf(
            "playlist_key" to playlistKey,
            "playlist_name" to playlistName,
            "video_id" to videoId,
            "video_name" to videoName
        )
    )
}
