package app.scanner.preview

/**
 * Size and rotation (in degrees) of a camera frame handed to a [FrameAnalyzer].
 */
data class FrameMetadata(val width: Int, val height: Int, val rotation: Int)
