package productphotos

/**
 * Logged when uploading or registering photos failed.
 *
 * @param e original exception that caused the error.
 */
data class ProductPhotoUploadException(private val e: Exception) : Exception(e)
