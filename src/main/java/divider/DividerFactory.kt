/*
 * Builds a RecyclerView divider decoration. A TypeBasedEvaluator picks which positions get a
 * divider, and DividerItemDecoration draws it in the layout manager's orientation using an inset
 * drawable from InsetDrawableFactory.
 */
package divider

import android.content.Context
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DimenIds

class DividerFactory {

    fun createDivider(
        context: Context,
        manager: LinearLayoutManager,
        typesToDrawDivideOn: Set<Int>,
        @DimenRes startInsetRes: Int = DimenIds.dividerInset,
        @DimenRes endInsetRes: Int = DimenIds.dividerInset
    ): RecyclerView.ItemDecoration {
        val typeEvaluator = TypeBasedEvaluator(typesToDrawDivideOn)

        val divideItemDecoration =
            DividerItemDecoration(context, manager.orientation, typeEvaluator)

        val divider = InsetDrawableFactory()
            .createInsetDrawable(context, startInsetRes, endInsetRes)

        // Replaces the theme's listDivider drawable loaded in the decoration's init, so the inset
        // drawable sets both the drawn lines and the item offsets.
        divideItemDecoration.setDrawable2(divider)

        return divideItemDecoration
    }
}
