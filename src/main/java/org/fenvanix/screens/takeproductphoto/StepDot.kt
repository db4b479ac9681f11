/*
 * A plain View that the step indicator uses as one coloured dot.
 */
package org.fenvanix.screens.takeproductphoto

import android.content.Context
import android.util.AttributeSet
import android.view.View

internal class StepDot(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
