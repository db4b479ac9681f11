package productphotos

/**
 * One step of a photo submission: a local photo to upload under its step field, or a skipped
 * step that is submitted with no photo.
 */
sealed class PhotoToSubmit {

    data class Upload(val fieldName: String, val uploadUrl: String, val filePath: String) : PhotoToSubmit()

    data class Skip(val stepField: String) : PhotoToSubmit()
}
