package camera

import org.fenvanix.utils.BitmapWithDeviceTakenOrientation

/**
 * The photo the camera took, with the device's orientation at that moment.
 */
data class PhotoCaptured(val bitmap: BitmapWithDeviceTakenOrientation)
