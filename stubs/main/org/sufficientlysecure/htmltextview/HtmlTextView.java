// Stand-in for HtmlTextView of the html-textview library (org.sufficientlysecure:html-textview),
// which no registry here serves: a TextView that shows HTML text, with links clickable through
// b_2, the library's link movement method that the tree holds.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {

    /** Set by b_2 when a touch lands on a link. */
    public boolean n;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHtml(@StringRes int resId) {
        setHtml(getContext().getString(resId));
    }

    public void setHtml(String html) {
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
        setMovementMethod(b_2.a());
    }
}
