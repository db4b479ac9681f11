/*
 * Builds a RecyclerView divider decoration from a TypeBasedEvaluator fed with the view types of
 * the given classes. Its divider drawable is wrapped in an InsetDrawable: the left inset is the
 * sum of three dimension resources, the right inset is one more resource, and there is no vertical
 * inset.
 */
package app.decoration

import delegates.DelegateManager
import android.content.Context
import android.graphics.drawable.InsetDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DimenIds
import app.resources2.DrawableIds
import divider.DividerItemDecoration
import divider.TypeBasedEvaluator

object DecoratorFactory {

  fun createDecoration(
      context: Context,
      orientation: Int,
      typeManager: DelegateManager<Any>,
      listOfClassesToDecorate: List<Class<*>>
  ): RecyclerView.ItemDecoration {
    // Each class is mapped to its view type through the DelegateManager, and toSet drops
    // duplicates when two classes share a type.
    val dividerItemDecoration = divider.DividerItemDecoration(
        context, orientation,
        TypeBasedEvaluator(
            listOfClassesToDecorate.map { typeManager.viewTypeOf(it) }.toSet()
        )
    )

    val dividerDrawable = ContextCompat.getDrawable(context, DrawableIds.divider)
    val sideOffset = context.resources.getDimensionPixelSize(DimenIds.dividerEndInset)

    // InsetDrawable takes its insets in the order left, top, right, bottom.
    dividerItemDecoration.setDrawable2(
        InsetDrawable(dividerDrawable, totalPadding(context), 0, sideOffset, 0)
    )

    return dividerItemDecoration
  }

  /**
   * Sums three start dimensions in pixels, for example 16 + 8 + 4 gives a 28 px left inset.
   */
  private fun totalPadding(context: Context): Int {
    return context.resources.getDimensionPixelSize(DimenIds.dividerStartInset) +
        context.resources.getDimensionPixelSize(DimenIds.dividerStartInsetExtra) +
        context.resources.getDimensionPixelSize(DimenIds.dividerStartSpacing)
  }
}
