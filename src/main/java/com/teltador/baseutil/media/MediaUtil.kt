/*
 * Caches the device ringer mode and saves images or videos into the shared media store. The first
 * getSystemRingerMode call registers a receiver for ringer-mode changes and reads the current
 * mode; later calls return the cached value, which the receiver keeps current, until
 * resetRingerMode clears it and unregisters. The save methods insert a MediaStore entry, then ask
 * the media scanner to scan the file and broadcast a scan intent for the URI it reports.
 */
package com.teltador.baseutil.media

import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import app.config4.AppEnvironment
import com.teltador.baseutil.log.FMLog
import java.io.File

object MediaUtil {

    /**
     * Runs on each ringer change broadcast and overwrites the cached mode with the value read back
     * from AudioManager, not from the intent extras.
     */
    private val ringerModeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (AudioManager.RINGER_MODE_CHANGED_ACTION != intent?.action) {
                return
            }
            val audioManager = AppEnvironment.instance.applicationContext
                    .getSystemService(Context.AUDIO_SERVICE) as AudioManager
            ringerMode = audioManager.ringerMode
            FMLog.debug("MediaUtil", "mRingerModeBr mode=$ringerMode")
        }

    }

    private var receiverRegistered = false

    /**
     * -1 marks no cached value; AudioManager ringer modes are non-negative, so after the first
     * read the check in getSystemRingerMode fails until a reset.
     */
    private var ringerMode = -1

    fun resetRingerMode() {
        ringerMode = -1
        FMLog.debug("MediaUtil", "reset mHadRegisterReceiver=$receiverRegistered")
        // Clearing the flag before unregistering means a failed unregister is logged and not
        // retried.
        if (receiverRegistered) {
            receiverRegistered = false
            try {
                AppEnvironment.instance.applicationContext
                        .unregisterReceiver(ringerModeReceiver)
            } catch (e: Exception) {
                FMLog.error("MediaUtil", "reset", e)
            }

        }
    }

    fun getSystemRingerMode(): Int {
        // Registration and the first read happen together, so the receiver is registered once per
        // reset cycle.
        if (ringerMode == -1) {
            val filter = IntentFilter()
            filter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION)
            AppEnvironment.instance.applicationContext
                    .registerReceiver(ringerModeReceiver, filter)
            receiverRegistered = true

            val audioManager = AppEnvironment.instance.applicationContext
                    .getSystemService(Context.AUDIO_SERVICE) as AudioManager
            ringerMode = audioManager.ringerMode
        }
        FMLog.debug("MediaUtil", "getSystemRingerMode mode=$ringerMode")
        return ringerMode
    }

    fun saveImage(imagePath: String): Boolean {
        try {
            val file = File(imagePath)
            // The file name becomes the entry title and the description is null; any exception
            // makes the method return false before scanning starts.
            MediaStore.Images.Media.insertImage(AppEnvironment.instance.applicationContext
                    .contentResolver, imagePath, file.name, null)
        } catch (e: Exception) {
            FMLog.error("MediaUtil", "", e)
            return false
        }
        val imagePaths = arrayOf(imagePath)
        val listener = MediaScannerConnection.OnScanCompletedListener { path, uri -> broadcastScanFile(path, uri) }
        MediaScannerConnection.scanFile(AppEnvironment.instance.applicationContext, imagePaths, null, listener)
        // True means the insert did not throw and a scan was requested; the scan finishes later
        // through its own callback.
        return true
    }

    fun saveVideo(videoPath: String): Boolean {
        try {
            val values = ContentValues(3)
            values.put(MediaStore.Video.Media.TITLE, "")
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            // The entry points at the existing file path, with an empty title and an mp4 MIME
            // type.
            values.put(MediaStore.Video.Media.DATA, videoPath)
            AppEnvironment.instance.applicationContext.contentResolver
                    .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        } catch (e: Exception) {
            FMLog.error("MediaUtil", "", e)
            return false
        }
        val videoPaths = arrayOf(videoPath)
        val listener = MediaScannerConnection.OnScanCompletedListener { path, uri -> broadcastScanVideoFile(path, uri) }
        MediaScannerConnection.scanFile(AppEnvironment.instance.applicationContext, videoPaths, null, listener)
        return true
    }

    private fun broadcastScanFile(path: String?, uri: Uri?) {
        val broadcastIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        broadcastIntent.data = uri
        AppEnvironment.instance.applicationContext.sendBroadcast(broadcastIntent)
    }

    private fun broadcastScanVideoFile(path: String?, uri: Uri?) {
        val broadcastIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        broadcastIntent.data = uri
        AppEnvironment.instance.applicationContext.sendBroadcast(broadcastIntent)
    }

}
