package utils

import java.io.File

class FileFromPathCreator {

    /**
     * Only builds the path object; nothing on disk is created or checked.
     */
    fun createFile(filePath: String) = File(filePath)
}
