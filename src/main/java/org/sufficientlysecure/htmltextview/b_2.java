/*
 * Link-handling movement method for TextView. On touch down or up it maps the touch point to a
 * character offset. If a clickable span covers that offset, it selects the span on down and fires
 * its click on up, consuming the event. Otherwise it clears the selection and passes the event to
 * Touch. a() returns one lazily created shared instance.
 */
package org.sufficientlysecure.htmltextview;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class b_2 extends LinkMovementMethod {

    static b_2 a;

    public static b_2 a() {
        if (a == null) {
            a = new b_2();
        }
        return a;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates to layout coordinates. For example, a touch at x=50 with
            // 10 pixels of left padding and scrollX 30 gives 50−10+30=70.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // only the first clickable span under the touch point is used
            final ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]));
                }
                // For HtmlTextView widgets only, sets the n field to true after a span is hit.
                if (widget instanceof HtmlTextView) {
                    ((HtmlTextView) widget).n = true;
                }
                return true;
            } else {
                Selection.removeSelection(buffer);
                // Touch still scrolls the text, but the result is false whatever Touch returns.
                Touch.onTouchEvent(widget, buffer, event);
                return false;
            }
        }
        // Other actions, such as move or cancel, go straight to Touch, and its result is returned.
        return Touch.onTouchEvent(widget, buffer, event);
    }

}
