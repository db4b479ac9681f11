/*
 * Renders an HTML string as Compose text. The string is parsed by the platform HTML parser, and
 * the resulting Spanned is rebuilt as an AnnotatedString that keeps only bold, italic, bold-italic
 * and underline styling. That string goes to Material3 Text together with every styling parameter,
 * unchanged. Other markup, such as links or colours, survives only as its plain characters.
 */
package app.compose2

import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // Shadows the String parameter with the parsed Spanned, so text below means the parsed result.
    // Legacy mode separates block elements such as paragraphs with blank lines.
    val text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)

    Text(
        text = text.toAnnotatedText(),
        color = color,
        fontSize = fontSize,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = style,
        modifier = modifier,
    )
}

/**
 * Appends the plain characters first and then reapplies each style at the span's own start and end
 * offsets. The offsets line up because the appended text is exactly the Spanned's characters.
 */
private fun Spanned.toAnnotatedText(): AnnotatedString =
    buildAnnotatedString {
        append(this@toAnnotatedText.toString())
        // Bold and italic tags come back from the parser as StyleSpans; underline tags come back
        // as UnderlineSpans, gathered separately below.
        val spans = getSpans(0, this@toAnnotatedText.length, StyleSpan::class.java)
        val underlines = getSpans(0, this@toAnnotatedText.length, UnderlineSpan::class.java)

        spans.forEach {
            val from = getSpanStart(it)
            val to = getSpanEnd(it)
            // StyleSpans with any other style value add nothing. Nested bold and italic spans over
            // one range each add their own SpanStyle, and Compose merges them when drawing.
            when (it.style) {
                Typeface.BOLD -> {
                    addStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                        ),
                        from,
                        to,
                    )
                }
                Typeface.ITALIC -> {
                    addStyle(
                        SpanStyle(
                            fontStyle = FontStyle.Italic,
                        ),
                        from,
                        to,
                    )
                }
                // A single span that carries both flags sets weight and slant together.
                Typeface.BOLD_ITALIC -> {
                    addStyle(
                        SpanStyle(
                            fontWeight = FontWeight.Bold,
                            fontStyle = FontStyle.Italic,
                        ),
                        from,
                        to,
                    )
                }
            }
        }

        // Underlines stack with the weight and slant styles above, because each SpanStyle sets a
        // different attribute.
        underlines.forEach {
            val from = getSpanStart(it)
            val to = getSpanEnd(it)
            addStyle(
                SpanStyle(
                    textDecoration = TextDecoration.Underline,
                ),
                from,
                to,
            )
        }
    }
