/*
 * Converts an OkHttp URL into its string form.
 */
package app.mapping

import coil.request.Options
import okhttp3.HttpUrl

class HttpUrlMapper : Mapper2<HttpUrl, String> {
    override fun map(data: HttpUrl, options: Options) = data.toString()
}
