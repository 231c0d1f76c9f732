/*
 * Exception carrying parsed ErrorData; as a data class, it compares by that payload.
 */
package app.http

import com.ixsafen.api.client.data.ErrorData

data class HttpParsedException(val errorData: ErrorData): Exception()
