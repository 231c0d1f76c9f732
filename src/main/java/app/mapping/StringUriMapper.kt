/*
 * Parses any string into a Uri without validating it.
 */
package app.mapping

import android.net.Uri
import coil.request.Options

class StringUriMapper : Mapper2<String, Uri> {
    override fun map(data: String, options: Options): Uri = Uri.parse(data)
}
