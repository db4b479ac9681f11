package photocapture

/**
 * The step shown, counted from 1, of all steps.
 */
data class PhotoProgress(val currentStep: Int, val stepsCount: Int)
