package pers.lizechao.android_lib.ui.manager;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import pers.lizechao.android_lib.ui.ok.OkProgressDialog;

/** @noinspection unused*/
public class WaitViewManager {


    /**
     * One shared manager holds at most one progress dialog at a time, so each show call replaces
     * whatever dialog an earlier caller opened, without running that dialog's dismiss action.
     */
    private static final WaitViewManager instance = new WaitViewManager();

    public static WaitViewManager getInstance() {

        return instance;
    }

    private OkProgressDialog progressDialog;

    /**
     * 自动消失的
     *
     * @return dialog
     */
    public OkProgressDialog autoDialog(Activity activity, String msg, Runnable showRun) {
        // Closes a dialog that is still showing before the field is overwritten, so the old one is
        // not left on screen without a reference; its caller's dismiss action does not run.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setOnDismissListener(null);
            progressDialog.dismiss();
        }
        progressDialog = new OkProgressDialog(activity, msg);

        // Runs showRun 300 ms after the dialog appears so it is visible first, then closes it;
        // with no showRun it closes as soon as it shows. A dialog that replaced it stays.
        progressDialog.setOnShowListener(di -> {
            if (showRun != null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showRun.run();
                        dismissDialog(di);
                    }
                }, 300);
            } else {
                dismissDialog(di);
            }
        });

        progressDialog.show();

        return progressDialog;
    }

    public OkProgressDialog showDialog(Activity activity, String msg, Runnable showRun, Runnable dismissRun) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setOnDismissListener(null);
            progressDialog.dismiss();
        }
        progressDialog = new OkProgressDialog(activity, msg);
        progressDialog.setOnShowListener(di -> {
            if (showRun != null) {
                showRun.run();
            }
        });
        // The dismiss listener fires when this dialog is closed, not when a later show call
        // replaces it.
        progressDialog.setOnDismissListener(di -> {
            if (dismissRun != null) {
                dismissRun.run();
            }
        });

        progressDialog.show();

        return progressDialog;
    }

    public OkProgressDialog showDialog(Activity activity, String msg, Runnable runnable) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setOnDismissListener(null);
            progressDialog.dismiss();
        }
        progressDialog = new OkProgressDialog(activity, msg);
        progressDialog.setOnDismissListener(di -> {
            if (runnable != null) {
                runnable.run();
            }
        });

        progressDialog.show();

        return progressDialog;
    }

    /**
     * The field is cleared only when the dialog was showing; exceptions from dismiss are printed
     * and swallowed.
     */
    public void dismissDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the given dialog only while it is still the current one, so a later caller's dialog
     * stays.
     */
    public void dismissDialog(DialogInterface dialog) {
        if (progressDialog == dialog) {
            dismissDialog();
        }
    }


    /**
     * The activity is held weakly, so if it has been collected, get() passes null to the dialog
     * constructor.
     */
    public static <T> Observer<T> wrapperSubscriber(Activity activity, String msg, Observer<T> observer) {
        WeakReference<Activity> weakReference = new WeakReference<>(activity);

        return new Observer<T>() {
            private OkProgressDialog dialog;

            @Override
            public void onSubscribe(Disposable d) {
                // Dismissing the dialog disposes the subscription, so closing it cancels the
                // stream; a later request's dialog replacing it does not.
                dialog = getInstance().showDialog(weakReference.get(), msg, d::dispose);
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                // Closes the dialog before forwarding the error, so the downstream handler sees it
                // already gone. Only its own dialog is closed, never a later request's.
                getInstance().dismissDialog(dialog);

                observer.onError(e);
            }

            @Override
            public void onComplete() {
                getInstance().dismissDialog(dialog);
                observer.onComplete();
            }
        };
    }

    public boolean isShow() {
        return progressDialog != null && progressDialog.isShowing();
    }
}
