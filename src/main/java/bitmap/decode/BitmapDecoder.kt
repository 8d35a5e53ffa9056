/*
 * Strategy for decoding one source type into a Bitmap with caller-supplied BitmapFactory options.
 */
package bitmap.decode

import android.graphics.Bitmap
import android.graphics.BitmapFactory

abstract class BitmapDecoder<T> {
    abstract fun decode(data: T, ops: BitmapFactory.Options): Bitmap?
}
