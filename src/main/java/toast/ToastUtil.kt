/*
 * Shows toasts with a custom layout on the main thread. Every public entry point ends in
 * postToast, and resource ids are first resolved through ResourceUtils. postToast drops null or
 * empty text and posts the work to the main thread, with a delay only when delay is positive.
 * showToast holds the only shared state: a weak reference to the last toast, plus its text and
 * show time. It uses these to drop a repeat of the same text within 2 seconds.
 */
package toast

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.common.ResourceUtils
import app.config4.AppEnvironment
import com.teltador.baseutil.R
import com.teltador.baseutil.thread.FMTaskExecutor
import app.display.DimenUtil
import java.lang.ref.WeakReference

/**
 * toast 展示管理
 *  - 自定义展示位置，默认底下
 *  - 缓存，防止重复弹出
 *  - 延时弹出
 */
internal object ToastUtil {

    /**
     * Weak, so the last toast can be collected; once the reference is cleared, the repeat check is
     * skipped and the next toast always shows, even with the same text.
     */
    private var toastRef: WeakReference<Toast>? = null
    /**
     * Written together with lastMessage, and only when a toast is actually shown; suppressed
     * repeats do not move the window.
     */
    private var lastShowTime: Long = 0
    private var lastMessage: String = ""

    val instance: ToastUtil get() = this

    /**
     * Unless a caller passes other values, toasts use LENGTH_LONG, no delay, bottom gravity and a
     * 100dp offset; showShort switches to LENGTH_SHORT, and the center variants use yOffset 0.
     */
    fun show(resId: Int, gravity: Int = Gravity.BOTTOM) = showResource(resId, gravity = gravity)
    fun show(text: String?) = showText(text)
    fun showShort(resId: Int) = showResource(resId, Toast.LENGTH_SHORT)
    fun showToast(resId: Int) = showResource(resId)
    fun toast(resId: Int) = showResource(resId)
    fun showError(text: String?) = showText(text)
    fun showTips(text: String?) = showText(text)
    fun showSimpleText(text: String?) = showText(text)
    fun postMessage(text: String?) = showText(text)
    fun showToastAtCenter(text: String?) = showText(text, gravity = Gravity.CENTER, yOffset = 0)
    fun showResourceAtCenter(resId: Int) = showResource(resId, gravity = Gravity.CENTER, yOffset = 0)

    fun showResourceLong(resId: Int) {
        showResource(resId, Toast.LENGTH_LONG, 0)
    }

    fun showText(
            text: String?,
            duration: Int = Toast.LENGTH_LONG,
            delay: Long = 0,
            gravity: Int = Gravity.BOTTOM,
            yOffset: Int = DimenUtil.dpToPx(100)
    ) {
        postToast(text, duration, delay, gravity, yOffset)
    }

    fun showResourceAt(
            resId: Int,
            duration: Int = Toast.LENGTH_LONG,
            delay: Long = 0,
            gravity: Int = Gravity.BOTTOM,
            yOffset: Int = DimenUtil.dpToPx(100)
    ) {
        showResource(resId, duration, delay, gravity, yOffset)
    }

    fun showMessage(
            text: String?,
            duration: Int = Toast.LENGTH_LONG,
            delay: Long = 0,
            gravity: Int = Gravity.BOTTOM,
            yOffset: Int = DimenUtil.dpToPx(100)
    ) {
        postToast(text, duration, delay, gravity, yOffset)
    }

    fun showResource(
            resId: Int,
            duration: Int = Toast.LENGTH_LONG,
            delay: Long = 0,
            gravity: Int = Gravity.BOTTOM,
            yOffset: Int = DimenUtil.dpToPx(100)
    ) {
        postToast(
                ResourceUtils.getString(resId),
                duration,
                delay,
                gravity,
                yOffset
        )
    }

    /**
     * Delays only when a positive delay is passed; with the default of 0 it behaves like
     * showResource.
     */
    fun showResourceLater(
            resId: Int,
            duration: Int = Toast.LENGTH_LONG,
            delay: Long = 0,
            gravity: Int = Gravity.BOTTOM,
            yOffset: Int = DimenUtil.dpToPx(100)
    ) {
        showResource(resId, duration, delay, gravity, yOffset)
    }

    fun showMessageLater(
            text: String?,
            duration: Int = Toast.LENGTH_LONG,
            delay: Long = 0,
            gravity: Int = Gravity.BOTTOM,
            yOffset: Int = DimenUtil.dpToPx(100)
    ) {
        postToast(text, duration, delay, gravity, yOffset)
    }

    fun postToast(
            text: String?,
            duration: Int,
            delay: Long,
            gravity: Int,
            yOffset: Int
    ) {
        // Null or empty text returns here, so nothing is scheduled.
        if (text.isNullOrEmpty()) {
            return
        }
        val runnable = Runnable {
            showToast(text, duration, gravity, yOffset)
        }
        // A delay of zero or less posts immediately.
        if (delay > 0) {
            FMTaskExecutor.inst.postToMainDelayed(runnable, delay)
        } else {
            FMTaskExecutor.inst.postToMain(runnable)
        }
    }

    private fun showToast(
            str: String,
            duration: Int,
            gravity: Int,
            yOffset: Int
    ) {
        var shouldShow = true
        val toast = toastRef?.get()
        if (toast != null) {
            val currentTime = System.currentTimeMillis()
            // 相同内容在 2 秒内不重复弹出
            if (str == lastMessage && currentTime - lastShowTime < 2000) {
                shouldShow = false
            } else {
                // Different text, or the same text after 2 seconds, cancels the referenced toast
                // first, so at most one tracked toast is on screen.
                toast.cancel()
                toastRef = null
            }
        }
        if (shouldShow) {
            val showToast = Toast(AppEnvironment.applicationContext)
            // The view is inflated with a null root, so it has no parent, as Toast.view requires.
            val toastView = LayoutInflater.from(AppEnvironment.applicationContext).inflate(R.layout.app_toast_layout, null)
            val textView = toastView.findViewById<TextView>(R.id.toast_text_tv)
            showToast.view = toastView
            lastShowTime = System.currentTimeMillis()
            // The safe call lets a layout without the text view still show, just with no text.
            textView?.text = str
            showToast.duration = duration
            // Only the vertical offset is applied; the horizontal offset is always 0.
            showToast.setGravity(gravity, 0, yOffset)
            showToast.show()
            toastRef = WeakReference<Toast>(showToast)
            lastMessage = str
        }
    }
}
