// Stand-in for the app's backend: /api/uploadFile (multipart) stores the file in memory and answers the URL it is served at (/files/<name>); a stored video's URL with a snapshot query serves its frame
package server

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okio.Buffer
import org.jcodec.api.FrameGrab
import org.jcodec.common.io.ByteBufferSeekableByteChannel
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Picture
import org.jcodec.scale.ColorUtil

/** Whether a file's URL asks for a video's frame: OSS `x-oss-process=video/snapshot,t_<ms>,...` or Qiniu `vframe&offset=<s>&...&type=jpg`. */
fun isSnapshot(query: String?): Boolean = query != null && ("video/snapshot" in query || "vframe" in query)

/** The frame of an MP4 at the query's time, decoded by JCodec and written as a JPEG. */
fun videoSnapshot(video: ByteArray, query: String): ByteArray {
    val seconds = Regex("""\bt_(\d+)""").find(query)?.let { it.groupValues[1].toDouble() / 1000 }
        ?: Regex("""\boffset=([\d.]+)""").find(query)?.groupValues?.get(1)?.toDouble() ?: 0.0
    val frame = FrameGrab.getFrameFromChannelAtSec(ByteBufferSeekableByteChannel.readFromByteBuffer(ByteBuffer.wrap(video)), seconds)
    val rgb = Picture.create(frame.width, frame.height, ColorSpace.RGB).also { ColorUtil.getTransform(frame.color, ColorSpace.RGB).transform(frame, it) }
    val data = rgb.getPlaneData(0)
    val image = BufferedImage(frame.croppedWidth, frame.croppedHeight, BufferedImage.TYPE_INT_RGB)
    for (y in 0 until image.height) for (x in 0 until image.width) {
        // JCodec keeps each 8-bit sample less 128
        val i = (y * rgb.width + x) * 3
        image.setRGB(x, y, ((data[i] + 128) shl 16) or ((data[i + 1] + 128) shl 8) or (data[i + 2] + 128))
    }
    return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
}

fun Router.fileRoutes() {
    post("/api/uploadFile", open = true) { r ->
        val boundary = r.header("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: return@post fail(400, "multipart needed")
        val fields = HashMap<String, String>()
        var file: Triple<String, ByteArray, String>? = null
        MultipartReader(Buffer().write(r.body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1).orEmpty()
                val filename = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                val bytes = part.body.readByteArray()
                if (filename != null) file = Triple(filename, bytes, part.headers["Content-Type"] ?: "application/octet-stream")
                else fields[name] = String(bytes, Charsets.UTF_8)
            }
        }
        val user = r.user ?: fields["token"]?.let { StubServer.state.userByToken(it) } ?: return@post fail(401, "login expired")
        val (filename, bytes, type) = file ?: return@post fail(400, "file needed")
        val url = StubServer.state.storeFile(filename.substringAfterLast('.', ""), bytes, type, user.uid)
        ok(mapOf("url" to url))
    }
}
