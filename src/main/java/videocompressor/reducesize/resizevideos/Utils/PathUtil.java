package videocompressor.reducesize.resizevideos.Utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.net.URISyntaxException;

/**
 * Maps the uris a picker hands back to file paths.
 */
public class PathUtil {

    /**
     * The file path of a file uri, or of a content uri of the media store or of the downloads,
     * external-storage or media document providers; null where none can be found.
     */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        // A file uri already carries the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String id = DocumentsContract.getDocumentId(uri);
            // A limit of 2 keeps later colons in the second part: "primary:DCIM/a:b.mp4" gives
            // "primary" and "DCIM/a:b.mp4".
            String[] split = id.split(":", 2);
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // The primary volume maps to the external storage directory and others to
                    // /storage/ plus the volume id. An id without a colon makes split[1] throw.
                    String root = "primary".equalsIgnoreCase(split[0])
                            ? Environment.getExternalStorageDirectory().getPath() : "/storage/" + split[0];
                    return root + "/" + split[1];
                case "com.android.providers.downloads.documents":
                    // A raw id already holds the path after its four-character prefix.
                    if (id.startsWith("raw:")) {
                        return id.substring(4);
                    }
                    // A bare id must be numeric here, or parseLong throws NumberFormatException.
                    if (split.length == 1) {
                        uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                        break;
                    }
                    // an "msf:" id names a media store row, as the media provider's ids do
                case "com.android.providers.media.documents":
                    // Looked up by _ID in the external files table, which spans every media type.
                    uri = MediaStore.Files.getContentUri("external");
                    selection = MediaStore.MediaColumns._ID + "=?";
                    selectionArgs = new String[]{split[1]};
                    break;
                default:
                    return null;
            }
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // query may return null, which try-with-resources accepts. The cursor is closed on every
        // path.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }
}
