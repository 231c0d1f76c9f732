/*
 * Turns a URI into a File when it passes the file-URI test, and returns null otherwise.
 */
package app.mapping

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.n_2
import java.io.File

class FileUriMapper : Mapper2<Uri, File> {

    override fun map(data: Uri, options: Options): File? {
        if (!data.isFileUri()) return null

        // A file-scheme URI yields a File from its path, while a scheme-less path such as
        // /sdcard/a.png is used whole.
        return if (data.scheme == ContentResolver.SCHEME_FILE) {
            data.path?.let(::File)
        } else {
            File(data.toString())
        }
    }

    private fun Uri.isFileUri(): Boolean {
        return !n_2.r(this) && (scheme == null || scheme == ContentResolver.SCHEME_FILE) &&
            path.orEmpty().startsWith('/') && n_2.i(this) != null
    }
}
