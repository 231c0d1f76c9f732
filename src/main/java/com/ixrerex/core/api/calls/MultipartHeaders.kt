package com.ixrerex.core.api.calls

/**
 * Builds the headers of a single multipart form-data part
 */

abstract class MultipartHeaders {
    companion object {
        @JvmStatic
        fun buildPartHeaders(name: String, contentLength: Int, contentType: String): Array<String> = mutableListOf(
            """Content-Disposition: form-data; name="${name}"""",
            "Content-Type: $contentType",
            "Content-Length: $contentLength"
        ).toTypedArray()
    }
}
