package my.setel.client.api.download

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Used to download a file from an arbitrary location instead of the server root
 */
interface DownloadFileApi {

    /**
     * Streaming keeps the body unbuffered, so the caller must read and close the ResponseBody. The
     * Url value replaces the base URL.
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String?): ResponseBody
}
