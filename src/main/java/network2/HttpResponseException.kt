package network2

import okhttp3.Response

/**
 * The message reads, for example, "HTTP 404: Not Found".
 */
class HttpResponseException(private val response: Response) : RuntimeException("HTTP ${response.code}: ${response.message}")
