/*
 * Turns a picked image Uri into a file path. A file Uri gives its own path, a content Uri is
 * queried for the MediaStore DATA column, and any other scheme gives null.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object UriUtil {
    /** The real file path of a picked image, or null where there is none. */
    @JvmStatic
    fun getRealPathFromUri(context: Context, uri: Uri): String? = when (uri.scheme) {
        ContentResolver.SCHEME_FILE -> uri.path
        ContentResolver.SCHEME_CONTENT -> context.contentResolver
            .query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
                val column = it.getColumnIndex(MediaStore.Images.Media.DATA)
                // A missing column or an empty cursor gives null; use closes the cursor either
                // way.
                if (column >= 0 && it.moveToFirst()) it.getString(column) else null
            }
        else -> null
    }
}
