/*
 * Gives two layout bindings a shared set of names: each extension property only returns an
 * existing view of its binding under a scanner name. Both types get the same eight names, from
 * flashLightButton to dynamicScannerGroup, so code using those names reads the same for either
 * binding.
 */
package org.fenvanix.screens.scanner

import app.databinding.CameraScanBinding
import app.databinding.CameraScanBinding2

// The scanner screen's names for the views of its layout.
internal val CameraScanBinding2.flashLightButton get() = overlayImage
internal val CameraScanBinding2.tooltipText get() = hintText
internal val CameraScanBinding2.leftSwitchText get() = labelText
internal val CameraScanBinding2.rightSwitchText get() = valueText
internal val CameraScanBinding2.compareButtonLayout get() = contentLayout
internal val CameraScanBinding2.compareButtonDynamicScanner get() = detailText
internal val CameraScanBinding2.staticScannerGroup get() = controlsGroup
internal val CameraScanBinding2.dynamicScannerGroup get() = footerGroup

// The basic scanner's names for the views of its layout.
internal val CameraScanBinding.root get() = rootView
/**
 * This name and the next two, like root above, exist only on CameraScanBinding; code holding a
 * CameraScanBinding2 cannot use them.
 */
internal val CameraScanBinding.cameraPreviewGraphicOverlay get() = overlay
internal val CameraScanBinding.navigateButton get() = image
internal val CameraScanBinding.backButton get() = textFive
internal val CameraScanBinding.flashLightButton get() = icon
internal val CameraScanBinding.tooltipText get() = detailText
internal val CameraScanBinding.leftSwitchText get() = textOne
internal val CameraScanBinding.rightSwitchText get() = textTwo
internal val CameraScanBinding.compareButtonLayout get() = infoLayout
internal val CameraScanBinding.compareButtonDynamicScanner get() = textThree
internal val CameraScanBinding.staticScannerGroup get() = group
internal val CameraScanBinding.dynamicScannerGroup get() = secondGroup
