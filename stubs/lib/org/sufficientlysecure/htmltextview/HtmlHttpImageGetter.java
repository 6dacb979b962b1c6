// Stand-in for org.sufficientlysecure:html-textview's HtmlHttpImageGetter (that library is not
// served): only the constructor that HolderHtmlHttpImageGetter calls; the subclass fetches the
// images itself in its own getDrawable.
package org.sufficientlysecure.htmltextview;

import android.text.Html;
import android.widget.TextView;

public abstract class HtmlHttpImageGetter implements Html.ImageGetter {

    /**
     * All arguments are ignored here, unlike the library, which keeps them to fetch images.
     */
    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth) {
    }
}
