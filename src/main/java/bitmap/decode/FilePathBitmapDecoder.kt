/*
 * Decodes a bitmap from a file path with the given options, and returns null when BitmapFactory
 * cannot decode the file.
 */
package bitmap.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object FilePathBitmapDecoder: BitmapDecoder<String>() {
    override fun decode(data: String, ops: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFile(data, ops);
    }
}
