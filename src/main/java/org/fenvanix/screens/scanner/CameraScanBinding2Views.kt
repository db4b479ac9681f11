package org.fenvanix.screens.scanner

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
