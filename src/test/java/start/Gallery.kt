package start

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.common.Md5
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * The device's gallery in a start run: files offered as MediaStore content (authority "media"), as PictureSelector's
 * loaders query and read it. The app's cache lies under data/user/ as on a device (PictureSelector keeps only such compressed files).
 */
class Gallery : ContentProvider() {
    private class Item(val id: Long, val file: File) {
        val mime = when (val ext = file.extension.lowercase()) { "mp4", "3gp", "webm" -> "video/$ext"; "png", "gif", "webp" -> "image/$ext"; else -> "image/jpeg" }
        val video = mime.startsWith("video/")
        val size = if (video) intArrayOf(640, 360) else BitmapFactory.Options().apply { inJustDecodeBounds = true }
            .also { o -> file.inputStream().use { BitmapFactory.decodeStream(it, null, o) } }.let { intArrayOf(it.outWidth, it.outHeight) }

        fun column(name: String): Any? = when (name) {
            "_id" -> id
            "_data" -> file.path
            "mime_type" -> mime
            "media_type" -> if (video) 3 else 1
            "width" -> size[0]
            "height" -> size[1]
            "duration" -> if (video) 5000 else 0
            "_size" -> file.length()
            "bucket_id" -> 7001
            "bucket_display_name" -> file.parentFile?.name
            "_display_name" -> file.name
            "date_added", "date_modified" -> file.lastModified() / 1000
            "orientation" -> 0
            else -> null
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor {
        val selection = args?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION).orEmpty()
        val values = args?.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS).orEmpty()
        val types = Regex("media_type=\\?").findAll(selection).count()
        val rows = uri.lastPathSegment?.toLongOrNull()?.let { id -> items.filter { it.id == id } }
            ?: items.filter { types > 0 && "${it.column("media_type")}" in values.take(types) && (values.size == types || values[types] == "7001") }
        val limit = args?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.let { l -> Regex("\\d+").findAll(l).map { it.value.toInt() }.toList() }
        val page = rows.drop(limit?.getOrNull(1) ?: args?.getInt(ContentResolver.QUERY_ARG_OFFSET) ?: 0)
            .take(limit?.getOrNull(0) ?: args?.getInt(ContentResolver.QUERY_ARG_LIMIT, 1000) ?: 1000)
        val columns = projection ?: arrayOf("_id", "_data", "mime_type", "_display_name")
        return MatrixCursor(columns).apply { page.forEach { m -> addRow(columns.map { m.column(it) }) } }
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        query(uri, projection, Bundle().apply {
            putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection)
            putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
        }, null)

    override fun getType(uri: Uri) = items.find { "${it.id}" == uri.lastPathSegment }?.mime

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        private var items = listOf<Item>()

        /** Offers [paths] (comma-separated; none: two small pictures and a short video written into the app's storage) to the app's gallery. */
        fun offer(paths: String?): List<File> {
            val files = paths?.split(',')?.filter { it.isNotBlank() }?.map { File(it.trim()).absoluteFile } ?: defaults()
            items = files.mapIndexed { i, f -> Item(i + 1L, f) }
            Robolectric.setupContentProvider(Gallery::class.java, "media")
            val app = RuntimeEnvironment.getApplication()
            // The device's camera app: the package manager knows it takes pictures and videos
            val camera = ComponentName("com.android.camera", "com.android.camera.Camera")
            shadowOf(app.packageManager).run { addActivityIfNotPresent(camera); addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                addAction(MediaStore.ACTION_VIDEO_CAPTURE); addCategory(Intent.CATEGORY_DEFAULT) }) }
            ReflectionHelpers.setField(app.baseContext, "mCacheDir", File(app.dataDir, "data/user/0/${app.packageName}/cache").apply { mkdirs() })
            // The app's file provider reads its roots anew, as in a new process (an earlier test's were kept for the JVM's life)
            ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
            val resolver = shadowOf(app.contentResolver)
            for (m in items) {
                val kind = if (m.video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val uris = listOf(kind, MediaStore.Files.getContentUri("external")).map { ContentUris.withAppendedId(it, m.id) }
                for (uri in uris) resolver.registerInputStreamSupplier(uri) { m.file.inputStream() }
                if (m.video) readable(m, uris.map { "$it" } + m.file.path)
            }
            return files
        }

        /** The reader knows the clip by each of its [names] and the copies the app makes of it (cache/<md5 of the name>[.mp4]). */
        private fun readable(m: Item, names: List<String>) {
            val cache = RuntimeEnvironment.getApplication().cacheDir
            for (source in names.flatMap { listOf(it, File(cache, Md5.hash(it)).path, File(cache, Md5.hash(it) + ".mp4").path) }) {
                listOf(MediaMetadataRetriever.METADATA_KEY_DURATION to "5000", MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "${m.size[0]}",
                    MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "${m.size[1]}").forEach { (k, v) -> ShadowMediaMetadataRetriever.addMetadata(source, k, v) }
                ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(source), 0, Bitmap.createBitmap(m.size[0], m.size[1], Bitmap.Config.ARGB_8888).apply { eraseColor(Color.DKGRAY) })
            }
        }

        /** The camera app takes what [intent] asks for (a picture, or a video: the gallery's first one) into its EXTRA_OUTPUT; false when it asks for no capture. */
        fun capture(intent: Intent): Boolean {
            val video = intent.action == MediaStore.ACTION_VIDEO_CAPTURE
            if (!video && intent.action != MediaStore.ACTION_IMAGE_CAPTURE) return false
            val out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java) ?: return true
            items.firstOrNull { it.video == video }?.let { m ->
                RuntimeEnvironment.getApplication().contentResolver.openOutputStream(out)!!.use { o -> m.file.inputStream().use { it.copyTo(o) } }
                // A clip taken into PictureSelector's provider (files by their path under its root "camera_photos") is read from that file
                if (video) readable(m, listOf(out.path!!.removePrefix("/camera_photos")))
            }
            return true
        }

        /**
         * The device's player knows the AAC (ADTS) files the app plays: their length is their frames' (1024 samples each).
         * Its H.264 decoder hands each frame on as it comes (a device's would decode it), so the app's ExoPlayer plays a clip in time to its end.
         */
        fun playable() {
            ShadowMediaPlayer.setMediaInfoProvider { source ->
                File(ReflectionHelpers.getField<String>(source, "dataSource").removePrefix("file://")).takeIf { it.isFile }
                    ?.let { length(it.readBytes()) }?.takeIf { it > 0 }?.let { ShadowMediaPlayer.MediaInfo(it, 0) }
            }
            val avc = listOf(MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline, MediaCodecInfo.CodecProfileLevel.AVCProfileMain, MediaCodecInfo.CodecProfileLevel.AVCProfileHigh)
                .map { p -> MediaCodecInfo.CodecProfileLevel().apply { profile = p; level = MediaCodecInfo.CodecProfileLevel.AVCLevel52 } }.toTypedArray()
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host.avc.decoder").setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC) }).setProfileLevels(avc)
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()).build())
            ShadowMediaCodec.addDecoder("host.avc.decoder", ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output -> output.put(input) })
        }

        private fun length(b: ByteArray): Int {
            var at = 0
            var ms = 0.0
            while (at + 7 <= b.size && b[at] == 0xFF.toByte() && b[at + 1].toInt() and 0xF6 == 0xF0) {
                val size = (b[at + 3].toInt() and 3 shl 11) or (b[at + 4].toInt() and 0xFF shl 3) or (b[at + 5].toInt() and 0xFF ushr 5)
                val rate = intArrayOf(96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350).getOrNull(b[at + 2].toInt() shr 2 and 0xF)
                if (size < 7 || rate == null) break
                ms += 1024_000.0 / rate
                at += size
            }
            return ms.toInt()
        }

        private fun defaults(): List<File> {
            val dir = File(RuntimeEnvironment.getApplication().filesDir, "DCIM").apply { mkdirs() }
            val pictures = listOf(Color.RED to "red.jpg", Color.BLUE to "blue.jpg").map { (color, name) ->
                File(dir, name).apply {
                    outputStream().use { Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                }
            }
            // A 5 s H.264 clip, 640 x 360 (made once with Debian's ffmpeg: a grey colour source, libx264 baseline, 5 fps)
            val video = File(dir, "clip.mp4").apply { writeBytes(Gallery::class.java.getResourceAsStream("clip.mp4")!!.readBytes()) }
            return pictures + video
        }
    }
}
