/*
 * Finds the file-system path behind a media Uri by querying its MediaColumns.DATA column through
 * the given ContentResolver, and returns an empty string when the lookup fails.
 */
package app.camera;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.MediaColumns;

import androidx.camera.core.Logger;
import androidx.core.util.Preconditions;

/** An utility for solving video path. */
public final class VideoPathUtil {

    /** Returns the absolute path of the incoming Uri, or an empty string on failure. */
    public static String getVideoPath(ContentResolver contentResolver, Uri saveLocationUri) {
        String path = "";
        String tag = "VideoUtil";
        String[] column = {MediaColumns.DATA};
        // A null cursor makes checkNotNull throw. That exception, and one from a missing column,
        // is caught below, logged, and leaves the empty-string result. Try-with-resources closes
        // the cursor.
        try (Cursor cursor = Preconditions.checkNotNull(contentResolver.query(
                saveLocationUri,
                column,
                null,
                null,
                null))) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaColumns.DATA);
            cursor.moveToFirst();
            path = cursor.getString(columnIndex);
        } catch (RuntimeException e) {
            Logger.e(tag, String.format("Failed in getting absolute path for Uri %s with Exception %s",
                    saveLocationUri.toString(), e.toString()));
        }
        return path;
    }
}
