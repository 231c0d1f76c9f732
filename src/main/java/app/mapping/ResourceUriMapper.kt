/*
 * Rewrites a name-based android.resource URI into its numeric-ID form by resolving the name in the
 * package given by the authority. URIs of any other shape return null.
 */
package app.mapping

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options

class ResourceUriMapper : Mapper2<Uri, Uri> {

    override fun map(data: Uri, options: Options): Uri? {
        if (!data.isAndroidResourceUri()) return null

        val authority = data.authority.orEmpty()
        val packageManager = options.context.packageManager
        val resources = packageManager.getResourcesForApplication(authority)
        val pathSegments = data.pathSegments

        val id = resources.getIdentifier(pathSegments[1], pathSegments[0], authority)
        check(id != 0) { "Invalid android.resource URI: $data" }
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
    }

    private fun Uri.isAndroidResourceUri(): Boolean {
        return scheme.equals(ContentResolver.SCHEME_ANDROID_RESOURCE) &&
            authority?.isNotBlank() == true && pathSegments.size == 2
    }
}
