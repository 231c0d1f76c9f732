/*
 * Turns an integer that names an existing resource entry into an android.resource URI, and returns
 * null for any other integer.
 */
package app.mapping

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.request.Options

class ResourceIdMapper : Mapper2<Int, Uri> {

    override fun map(data: Int, options: Options): Uri? {
        val context = options.context

        if (!hasResourceEntry(data, context)) return null

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$data")
    }

    private fun hasResourceEntry(data: Int, context: Context): Boolean {
        try {
            // An ID with no entry throws NotFoundException, which is treated as absent.
            return context.resources.getResourceEntryName(data) != null
        } catch (_: Resources.NotFoundException) {
            return false
        }
    }
}
