/*
 * Fetches onboarding video playlists with one Retrofit GET; leaving playlists null omits that
 * query parameter, so no filter is sent.
 */
package my.setel.client.api.onboarding

import my.setel.client.model.video_onboarding.AlroVioPlaylistDto
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface OnboardingApi {

    @GET("playlists")
    @Headers("Content-Type:application/json")
    suspend fun indexPlaylists(
        @Query("playlists") playlists: String? = null
    ): List<AlroVioPlaylistDto>
}
