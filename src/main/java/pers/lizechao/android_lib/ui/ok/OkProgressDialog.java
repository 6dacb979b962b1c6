/*
 * A loading dialog that can't be cancelled and shows one line of text from loading_dialog_layout.
 * The text is held in content, set by a constructor or by setMessage. onCreate copies it into the
 * view when it builds the layout, and setMessage writes it directly once the view exists.
 */
package pers.lizechao.android_lib.ui.ok;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import pers.lizechao.android_lib.R;

public class OkProgressDialog extends Dialog {

    private String content = "加载中...";

    public OkProgressDialog(Context context) {
        this(context, R.style.OkProgressDialog);
    }

    public OkProgressDialog(Context context, int themeResId) {
        this(context, themeResId, null);
    }

    public OkProgressDialog(Context context, String message) {
        this(context, R.style.OkProgressDialog, message);
    }

    public OkProgressDialog(Context context, int themeResId, String message) {
        super(context, themeResId);
        // keep the default loading text when no message is given
        if (message != null) {
            content = message;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // This flag keeps the dialog from interacting with the input method, so it can sit over a
        // soft keyboard that is already shown.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        init(getContext());
    }

    private void init(Context context) {
        setContentView(R.layout.loading_dialog_layout);
        TextView textView = findViewById(R.id.loading_text);
        textView.setText(content);
        // Neither back nor a touch outside closes it; the owner has to call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Before show() the text view is not there yet; the message is kept for onCreate.
     */
    public OkProgressDialog setMessage(String message) {
        content = message;
        TextView textView = findViewById(R.id.loading_text);
        if (textView != null) {
            textView.setText(message);
        }
        return this;
    }
}
