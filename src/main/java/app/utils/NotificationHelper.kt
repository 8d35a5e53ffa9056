/*
 * Posts a high-importance notification whose tap opens a view intent for the given uri inside this
 * app, and does nothing while notifications are turned off.
 */
package app.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.teltador.melnolia.R

/** System notification for an IM push; a tap opens the given app uri. */
object NotificationHelper {
    private const val CHANNEL_ID = "im_message"

    fun showNotification(context: Context, title: String, content: String?, uri: Uri) {
        if (!NotificationPermissionUtils.areNotificationsEnabled(context)) return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later a channel must exist before posting; the title doubles as the
            // channel name.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_HIGH))
        }
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
        // The request code comes from the uri, which keeps pending intents for different uris
        // apart. FLAG_IMMUTABLE is required from Android 12.
        val pending = PendingIntent.getActivity(context, uri.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.icon_ntf)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        // The id is derived from the uri string, so a second push for the same uri replaces the
        // first instead of stacking.
        NotificationManagerCompat.from(context).notify(uri.toString().hashCode(), notification)
    }
}
