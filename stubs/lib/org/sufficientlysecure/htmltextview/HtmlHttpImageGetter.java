// Stand-in for org.sufficientlysecure:html-textview's HtmlHttpImageGetter (that library is not
// served): an Html.ImageGetter that fetches each image over HTTP and shows it once loaded.
package org.sufficientlysecure.htmltextview;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;

public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;
    private final URI baseUri;
    private final boolean matchParentWidth;

    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth) {
        container = textView;
        baseUri = baseUrl == null ? null : URI.create(baseUrl);
        this.matchParentWidth = matchParentWidth;
    }

    @Override
    public Drawable getDrawable(String source) {
        LoadedDrawable result = new LoadedDrawable();
        new Thread(() -> {
            try {
                URL url = baseUri != null ? baseUri.resolve(source).toURL() : URI.create(source).toURL();
                Drawable drawable;
                try (InputStream is = url.openStream()) {
                    drawable = new BitmapDrawable(container.getResources(), is);
                }
                container.post(() -> {
                    float scale = matchParentWidth && drawable.getIntrinsicWidth() > 0
                            ? (float) (container.getWidth() - container.getPaddingLeft() - container.getPaddingRight()) / drawable.getIntrinsicWidth() : 1;
                    drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale), (int) (drawable.getIntrinsicHeight() * scale));
                    result.drawable = drawable;
                    result.setBounds(drawable.getBounds());
                    // lay the text out again with the loaded size
                    container.setText(container.getText());
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        return result;
    }

    private static class LoadedDrawable extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) drawable.draw(canvas);
        }
    }
}
