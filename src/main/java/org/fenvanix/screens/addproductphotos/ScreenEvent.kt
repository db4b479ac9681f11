/*
 * Commands that open one phase of the photo flow. The take-photo event carries a 1-based step
 * number and the step count; the crop and accept events carry the submit label. Each one carries
 * the tooltip text and whether to show it.
 */
package org.fenvanix.screens.addproductphotos

sealed class ScreenEvent {
    data class OpenTakePhotoScreenEvent(
        val tooltipText: String,
        val currentStep: Int,
        val stepsCount: Int,
        val showTooltip: Boolean
    ) : ScreenEvent()

    data class OpenCropPhotoScreenEvent(
        val tooltipText: String,
        val submitText: String,
        val showTooltip: Boolean
    ) : ScreenEvent()

    data class OpenAcceptPhotoScreenEvent(
        val tooltipText: String,
        val submitText: String,
        val showTooltip: Boolean
    ) : ScreenEvent()
}
