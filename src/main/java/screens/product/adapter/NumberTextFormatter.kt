package screens.product.adapter

import android.content.Context
import org.fenvanix.R

/** The rating of a page as "average (count)", e.g. "4.2 (5)"; empty while the page has no rating. */
object NumberTextFormatter {
    fun formatValue(context: Context, average: Float?, count: Int?): String =
        if (average == null || count == null || count == 0) "" else context.getString(R.string.pageRatingFormat, average, count)
}
