/*
 * Supplies the images for HTML shown in a TextView: each image source gets a drawable returned at
 * once that paints a bundled placeholder, while a background task downloads the real bitmap. When
 * the download finishes on the UI thread, the task sizes the wrapper drawable, swaps in the loaded
 * image and re-sets the TextView's text so the layout picks up the new size. Relative sources are
 * resolved against the base URL given at construction. The task holds the getter, the wrapper and
 * the view only through weak references, so a finished download whose owners are gone is dropped.
 */
package com.dranelio.xgq_integral.helper;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dranelio.xgq_integral.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class HolderHtmlHttpImageGetter extends HtmlHttpImageGetter {

    /**
     * When true, loaded images are scaled so their width fills the container's width minus its
     * horizontal padding; when false they keep their intrinsic size.
     */
    boolean matchParentWidth = false;
    /**
     * Selects the JPEG re-encode path in the task; qualityImage is the 0 to 100 quality handed to
     * Bitmap.compress.
     */
    private boolean compressImage = false;
    private int qualityImage = 50;
    TextView container;
    /**
     * Null when the constructor's baseUrl is null, in which case each source must already be an
     * absolute URL.
     */
    URI baseUri;
    private Drawable holder;

    public HolderHtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth) {
        super(textView, baseUrl, matchParentWidth);
        // init reads the placeholder from the TextView's context, and getDrawable copies the
        // placeholder's bounds, so this must run before any image is requested.
        init(textView);
        this.container = textView;
        this.matchParentWidth = matchParentWidth;
        if (baseUrl != null) {
            this.baseUri = URI.create(baseUrl);
        }

    }

    private void init(TextView view) {
        holder = ContextCompat.getDrawable(view.getContext(), R.drawable.holder);
        holder.setBounds(0, 0, holder.getIntrinsicWidth(), holder.getIntrinsicHeight());
    }

    @Override
    public Drawable getDrawable(String source) {
        HolderUrlDrawable urlDrawable = new HolderUrlDrawable();
        // the placeholder's size until the image arrives
        urlDrawable.setBounds(holder.getBounds());
        // Each call starts its own download, so the same source appearing twice in the HTML is
        // fetched twice.
        new ImageGetterAsyncTask(urlDrawable, this, container, this.matchParentWidth, this.compressImage, this.qualityImage).execute(source);
        return urlDrawable;
    }

    /**
     * Wrapper handed to the TextView; its bounds decide the space the image takes, and draw
     * delegates to the loaded drawable once the task sets it, otherwise to the shared placeholder.
     */
    public class HolderUrlDrawable extends BitmapDrawable {

        protected Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            } else {
                holder.draw(canvas);

            }
        }
    }


    /**
     * Static, so it keeps no implicit reference to the getter; everything it needs arrives through
     * the constructor and is held weakly.
     */
    private static class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
        private final WeakReference<HolderUrlDrawable> drawableReference;
        private final WeakReference<HolderHtmlHttpImageGetter> imageGetterReference;
        private final WeakReference<View> containerReference;
        private final WeakReference<Resources> resources;
        /**
         * Written during the background fetch and read in onPostExecute, so the wrapper is sized
         * with the same factor applied to the loaded drawable.
         */
        private float scale;
        private String source;
        private boolean compressImage = false;
        private int qualityImage = 50;
        private boolean matchParentWidth;

        public ImageGetterAsyncTask(HolderUrlDrawable d, HolderHtmlHttpImageGetter imageGetter, View container, boolean matchParentWidth, boolean compressImage, int qualityImage) {
            this.drawableReference = new WeakReference<>(d);
            this.imageGetterReference = new WeakReference<>(imageGetter);
            this.containerReference = new WeakReference<>(container);
            this.resources = new WeakReference<>(container.getResources());
            this.matchParentWidth = matchParentWidth;
            this.compressImage = compressImage;
            this.qualityImage = qualityImage;
        }

        @Override
        protected Drawable doInBackground(String... params) {
            source = params[0];
            // If the Resources were collected, no fetch happens and onPostExecute receives null,
            // leaving the placeholder in place.
            if (resources.get() != null) {
                if (compressImage) {
                    return fetchCompressedDrawable(resources.get(), source);
                } else {
                    return fetchDrawable(resources.get(), source);
                }
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // Any failure in the fetch methods arrives here as null, so the wrapper keeps drawing
            // the placeholder at the placeholder's size.
            if (result == null) {
                Log.w("HtmlTextView", "Drawable result is null! (source: " + source + ")");
                return;
            }
            HolderUrlDrawable d = drawableReference.get();
            if (d == null) {
                return;
            }
            // Example: an image 520 px wide with scale 2.0 gets a 1040 px wide wrapper; with scale
            // 1 it keeps its intrinsic size.
            int width = (int) (result.getIntrinsicWidth() * scale);
            int height = (int) (result.getIntrinsicHeight() * scale);
            d.setBounds(0, 0, width, height);
            d.drawable = result;
            HolderHtmlHttpImageGetter imageGetter = imageGetterReference.get();
            if (imageGetter == null) {
                return;
            }

            imageGetter.container.invalidate();
            // re-set the text so the TextView lays out the loaded image again
            imageGetter.container.setText(imageGetter.container.getText());
        }

        public Drawable fetchDrawable(Resources resources, String urlString) {
            // try-with-resources closes the stream; any exception, such as a malformed URL or a
            // failed read, is swallowed and reported as null.
            try (InputStream is = fetch(urlString)) {
                Drawable drawable = new BitmapDrawable(resources, is);
                scale = getScale(drawable);
                drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale), (int) (drawable.getIntrinsicHeight() * scale));
                return drawable;
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Decodes the full image, re-encodes it as JPEG at qualityImage into memory, then decodes
         * that copy, so the result keeps the original pixel size but carries JPEG compression.
         */
        public Drawable fetchCompressedDrawable(Resources resources, String urlString) {
            try (InputStream is = fetch(urlString)) {
                Bitmap bitmap = new BitmapDrawable(resources, is).getBitmap();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, qualityImage, stream);
                // The first bitmap is no longer needed once its JPEG bytes are in the stream, so
                // it is released before the second decode.
                bitmap.recycle();
                is.close();
                bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()));
                stream.close();
                scale = getScale(bitmap);
                Drawable drawable = new BitmapDrawable(resources, bitmap);

                drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * scale), (int) (drawable.getIntrinsicHeight() * scale));
                return drawable;
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Used by the compressed path: scales to the container's full width, without subtracting
         * padding and without checking matchParentWidth, and returns 1 once the view is gone.
         */
        private float getScale(Bitmap bitmap) {
            View container = containerReference.get();
            if (container == null) {
                return 1;
            }
            return (float) container.getWidth() / (float) bitmap.getWidth();
        }

        /**
         * Example: a 1080 px container with 20 px padding on each side and a 520 px wide image
         * gives (1080 - 40) / 520 = 2.0.
         */
        private float getScale(Drawable drawable) {
            View container = containerReference.get();
            if (matchParentWidth && container != null) {
                return (float) (container.getWidth() - container.getPaddingLeft() - container.getPaddingRight()) / (float) drawable.getIntrinsicWidth();
            }
            return 1;
        }


        /**
         * Returns null when the getter has been collected, since the base URI lives on it.
         */
        private InputStream fetch(String urlString) throws IOException {
            HolderHtmlHttpImageGetter imageGetter = imageGetterReference.get();
            if (imageGetter == null) {
                return null;
            }
            URL url;
            // URI.resolve follows standard relative resolution: base /news/ and source img/a.png
            // give /news/img/a.png, while an absolute source replaces the base entirely.
            if (imageGetter.baseUri != null) {
                url = imageGetter.baseUri.resolve(urlString).toURL();
            } else {
                url = URI.create(urlString).toURL();
            }
            return (InputStream) url.getContent();
        }
    }
}
