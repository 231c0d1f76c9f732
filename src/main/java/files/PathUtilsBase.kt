package files

import java.nio.file.Files
import java.nio.file.Path

open class PathUtilsBase : FileSystemBase() {

    companion object {
        /** Lists the entries of this directory whose names match [glob]. */
        @JvmStatic
        fun Path.listMatching(glob: String = "*"): List<Path> = Files.newDirectoryStream(this, glob).use {
            it.toList()
        }
    }
}
