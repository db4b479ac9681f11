package app.files

import java.nio.file.Files
import java.nio.file.Path

internal open class DirectoryLister : FileSupport() {
    companion object {

        /** Lists the entries of this directory whose names match [glob]. */
        @JvmStatic
        fun Path.listFiles(glob: String = "*"): List<Path> {
            // use closes the directory stream once toList has read every entry.
            return Files.newDirectoryStream(this, glob).use { it.toList() }
        }
    }

}
