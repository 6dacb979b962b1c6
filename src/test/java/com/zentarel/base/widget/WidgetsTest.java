/*
 * Exercises widgets from the base library: STextView's per-character fade, OkRichTextEdit's rows,
 * CommonListActivity's paging and the onFinally codes of the Com* request observers. STextView is
 * checked by drawing each SingleWarpSpan into a RecordingCanvas and reading the alpha used for
 * each character. ListActivity builds its API with ApiRequestCreater over an OkHttp client whose
 * interceptor answers every request itself, echoing path, page and size. It records both the
 * requests and its callbacks, and await polls the main looper until enough callbacks have arrived.
 */
package com.zentarel.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zentarel.base.R;
import com.zentarel.base.common.ComCompleteWaitViewObserver;
import com.zentarel.base.common.ComSingleStateViewObserver;
import com.zentarel.base.common.ComSingleWaitViewObserver;
import com.zentarel.base.common.CommonListActivity;
import com.zentarel.base.databinding.OkRichTextEditBinding;
import com.zentarel.base.widget.okrichtext.OkRichTextEdit;
import com.zentarel.base.widget.stext.LayerSpan;
import com.zentarel.base.widget.stext.STextView;
import com.zentarel.base.widget.stext.SingleWarpSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import pers.lizechao.android_lib.net.api.ApiDataConversion;
import pers.lizechao.android_lib.net.api.ApiRequestCreater;
import pers.lizechao.android_lib.net.api.ApiRequestParams;
import pers.lizechao.android_lib.net.base.HttpMethod;
import pers.lizechao.android_lib.net.base.NetClient;
import pers.lizechao.android_lib.net.base.RequestParams;
import pers.lizechao.android_lib.ui.manager.StatusBarManager;
import pers.lizechao.android_lib.ui.widget.PageStateView;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /** Records each character TxtLayer draws with the alpha it is drawn at. */
    private static class RecordingCanvas extends Canvas {
        /**
         * Entries read "char:alpha", for example "a:255".
         */
        final List<String> drawn = new ArrayList<>();

        @Override
        public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
            // Only this drawText overload is recorded; other draw calls go to Canvas unchanged.
            drawn.add(text.subSequence(start, end) + ":" + paint.getAlpha());
        }
    }

    /**
     * Draws each character through its own SingleWarpSpan and moves x by the width getSize
     * reports, as a line layout would.
     */
    private static List<String> draw(STextView tv) {
        Spanned text = (Spanned) tv.getText();
        RecordingCanvas canvas = new RecordingCanvas();
        Paint paint = new Paint();
        // Alpha starts at 255, so any lower value recorded was set by the span.
        paint.setAlpha(255);
        float x = 0;
        for (int i = 0; i < text.length(); i++) {
            // Index 0 expects a span on every character, which the first test checks.
            SingleWarpSpan span = text.getSpans(i, i + 1, SingleWarpSpan.class)[0];
            // Top 0, baseline 20 and bottom 30 are fixed; only x and the alpha matter to the
            // checks.
            span.draw(canvas, text, i, i + 1, x, 0, 20, 30, paint);
            x += span.getSize(paint, text, i, i + 1, null);
        }
        return canvas.drawn;
    }

    @Test
    public void sTextViewDrawsItsLayersPerCharacterInSequence() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        STextView tv = new STextView(activity);
        tv.setText("abc");
        Spanned text = (Spanned) tv.getText();
        // Setting text puts one SingleWarpSpan on each character and no LayerSpan.
        assertEquals(3, text.getSpans(0, 3, SingleWarpSpan.class).length);
        assertEquals(0, text.getSpans(0, 3, LayerSpan.class).length);
        // Before the animation starts, every character draws at alpha 0.
        assertEquals(Arrays.asList("a:0", "b:0", "c:0"), draw(tv));

        tv.getTAnimation().start();
        // After 150 ms the first character is fully shown while the last is still at 0, so
        // characters appear in order rather than all at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        List<String> mid = draw(tv);
        assertEquals("a:255", mid.get(0));
        assertEquals("c:0", mid.get(2));
        // A further 400 ms, 550 ms in all, brings every character to 255.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(Arrays.asList("a:255", "b:255", "c:255"), draw(tv));
    }

    @Test
    public void richTextEditAddsSelectsAndMovesRows() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OkRichTextEdit edit = new OkRichTextEdit(activity);
        edit.setRichText("<p>old</p>");
        // Replaces the first text; "lead" before the first paragraph yields no row, leaving three
        // rows a, b and c.
        edit.setRichText("lead<p>a</p><p>b</p><p>c</p>");
        LinearLayout rows = edit.findViewById(R.id.ok_main);
        assertEquals(3, rows.getChildCount());

        View b = rows.getChildAt(1);
        // Clicking selects the row: its menu_box shows and its background level becomes 1, while
        // the other rows' menus stay gone.
        b.performClick();
        assertEquals(View.VISIBLE, b.findViewById(R.id.menu_box).getVisibility());
        assertEquals(1, b.getBackground().getLevel());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.menu_box).getVisibility());

        // Moving up swaps b and a both in the layout and in the HTML that getRichText returns.
        b.findViewById(R.id.btn_mv_up).performClick();
        assertSame(b, rows.getChildAt(0));
        assertEquals("<p>b</p><p>a</p><p>c</p>", edit.getRichText());
        // the top row stays where it is
        b.findViewById(R.id.btn_mv_up).performClick();
        assertSame(b, rows.getChildAt(0));
    }

    /**
     * Two endpoints, so refresh and load-more requests can be told apart in the recorded paths.
     */
    public interface ListApi {
        @RequestParams(method = HttpMethod.GET, path = "/list")
        Single<List<String>> list();

        @RequestParams(method = HttpMethod.GET, path = "/more")
        Single<List<String>> more();
    }

    public static class ListActivity extends CommonListActivity<OkRichTextEditBinding, String> {
        /**
         * Each request as path?page=N&size=M, added from OkHttp's thread.
         */
        final List<String> requested = new ArrayList<>();
        /**
         * Callback outcomes in arrival order; await counts them.
         */
        final List<String> results = new ArrayList<>();
        private final ListApi api = new ApiRequestCreater.Builder()
                .setApiDataConversion(new ApiDataConversion() {
                    @Override
                    public <T> Object getBody(byte[] body, Type clazz, ApiRequestParams params) {
                        return body;
                    }

                    @Override
                    public boolean isSucceedBody(byte[] body, ApiRequestParams params) {
                        // Both checks return true, so every answer counts as success.
                        return true;
                    }

                    @Override
                    public <T> Object getBean(String body, Type clazz, ApiRequestParams params) {
                        return new Gson().fromJson(body, clazz);
                    }

                    @Override
                    public boolean isSucceed(String body, ApiRequestParams params) {
                        return true;
                    }
                })
                // answers each request with the path and the page asked for
                .setNetClient(new NetClient.Builder().baseUrl("http://list.test").okHttpClient(new OkHttpClient.Builder()
                        .addInterceptor(chain -> {
                            // Page and size come from the query the list activity adds; page 1 and
                            // size 50 give /list?page=1&size=50.
                            String page = chain.request().url().encodedPath() + "?page=" + chain.request().url().queryParameter("page")
                                    + "&size=" + chain.request().url().queryParameter("size");
                            requested.add(page);
                            // The body is a JSON array holding that one string, so the callback's
                            // list is exactly that string.
                            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                                    .body(ResponseBody.create(MediaType.get("application/json"), new Gson().toJson(Collections.singletonList(page))))
                                    .build();
                        }).build()).build())
                .build().create(ListApi.class);

        @Override
        protected Single<List<String>> getRequestSingle() {
            return api.list();
        }

        @Override
        protected Single<List<String>> getMoreRequestSingle() {
            return api.more();
        }

        @Override
        protected int getLayoutId() {
            // The activity reuses ok_rich_text_edit as its layout, which matches the binding type.
            return R.layout.ok_rich_text_edit;
        }

        @Override
        protected StatusBarManager.BarState getBarState() {
            return StatusBarManager.BarState.Normal;
        }

        @Override
        public void onRefreshSucceed(List<String> list, boolean hasMore) {
            results.add("refresh " + list);
        }

        @Override
        public void onRefreshError(Throwable e) {
            results.add("refresh error " + e);
        }

        @Override
        public void onLoadMoreSucceed(List<String> list, boolean hasMore) {
            results.add("more " + list);
        }

        @Override
        public void onLoadMoreError(Throwable e) {
            results.add("more error " + e);
        }
    }

    private static void await(List<String> results, int size) throws InterruptedException {
        // Polls up to 200 times, about 2 s, sleeping first so OkHttp's thread can post results; on
        // timeout it simply returns and the asserts fail.
        for (int i = 0; i < 200 && results.size() < size; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void commonListLoadsPageOneOnRefreshAndPageTwoOnLoadMore() throws InterruptedException {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        // setup starts the first refresh; its callback must arrive before loadMore is called.
        await(activity.results, 1);
        activity.loadMore();
        await(activity.results, 2);
        // Refresh asks for page 1 and load more for page 2, both with size 50.
        assertEquals(Arrays.asList("/list?page=1&size=50", "/more?page=2&size=50"), activity.requested);
        assertEquals(Arrays.asList("refresh [/list?page=1&size=50]", "more [/more?page=2&size=50]"), activity.results);
    }

    @Test
    public void requestObserversRunOnFinallyOnceForEachEnd() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        // A failing Completable must report code 5 through onFinally.
        Completable.error(new IllegalStateException()).subscribe(new ComCompleteWaitViewObserver(activity) {
            @Override
            public void onFinally(Integer code, Object data) {
                codes.add(code);
            }
        });
        // Succeeding Singles, through either the wait-view or the state-view observer, must report
        // code 9.
        Single.just("ok").subscribe(new ComSingleWaitViewObserver<String>(activity) {
            @Override
            public void onFinally(Integer code, Object data) {
                codes.add(code);
            }
        });
        Single.just("ok").subscribe(new ComSingleStateViewObserver<String>(new PageStateView(activity)) {
            @Override
            public void onFinally(Integer code, Object data) {
                codes.add(code);
            }
        });
        // One code per observer, so a second onFinally call would lengthen the list and fail.
        assertEquals(Arrays.asList(5, 9, 9), codes);
    }
}
