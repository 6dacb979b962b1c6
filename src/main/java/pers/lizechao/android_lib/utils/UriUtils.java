/*
 * Parses strings into hierarchical uris and resolves file or content uris to file system paths.
 */
package pers.lizechao.android_lib.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

/**
 * Uri 工具。
 */
public class UriUtils {

    /** 空串或非层级 uri（无法取查询参数）返回 null。 */
    public static Uri parseUriOrNull(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Uri uri = Uri.parse(text);
        return uri.isHierarchical() ? uri : null;
    }

    /** file uri 取其路径，content uri 查媒体库的 DATA 列；取不到返回 null。 */
    public static String getRealPathFromUri(ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri without a scheme is treated like a file uri, so a bare path string gives back its
        // path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Try-with-resources closes the cursor and accepts a null one. A RuntimeException from
            // the provider is printed and the method returns null.
            try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
