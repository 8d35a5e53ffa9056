/*
 * Decodes a bitmap from the whole byte array, from offset 0 to its size, with the given options,
 * and returns null when BitmapFactory cannot decode it.
 */
package bitmap.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object ByteArrayBitmapDecoder: BitmapDecoder<ByteArray>() {
    override fun decode(data: ByteArray, ops: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeByteArray(data, 0, data.size, ops);
    }
}
