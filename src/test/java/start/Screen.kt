package start

import app.activity.ActivityStack
import app.appstate.AppForeground
import app.account2.AccountModel
import app.common.GsonUtil
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.RoboCookieManager
import android.webkit.ValueCallback
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.util.ReflectionHelpers
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowCookieManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import server.StubServer
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * The host's part of a run under Robolectric: starts the backend stand-in at the app's server setting,
 * launches activities the app asks for, finishes the ones it closes, runs user steps and tells what
 * the screen shows.
 */
class Screen {
    val app: Application = RuntimeEnvironment.getApplication()

    init {
        ReflectionHelpers.setStaticField(ShadowCookieManager::class.java, "cookieManager", LenientCookieManager())
        // Each test gets a new process, but the app's static activity list outlives the last one's screens
        (ReflectionHelpers.getField<MutableList<*>>(ActivityStack, "activityStack")).clear()
        // and its count of started screens (one left over, the app never went to the background)
        ReflectionHelpers.setField(AppForeground, "started", 0)
        // and the picker's double-tap guard its last tap's time, of the last one's clock (later than this one's: a first tap was refused)
        ReflectionHelpers.setStaticField(com.luck.picture.lib.utils.DoubleUtils::class.java, "lastClickTime", 0L)
        routeOnThisApp()
        Gallery.playable()
        askComposeFramesAgain(app)
    }
    /** Set by the start command: the host plays the device's part too (running the services the app starts). */
    var device = false
    private val asking = ArrayList<Triple<Long, Activity?, Intent>>()
    private val services = HashMap<String, ServiceController<out Service>>()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val paused = HashSet<ActivityController<out Activity>>()
    private var shots = 0

    val activity: Activity? get() = stack.lastOrNull()?.get()

    /** The dialogs still showing, last shown on top, but those whose activity lies covered under the top one. */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().reversed().distinct().reversed().filter { d ->
        d.isShowing && owner(d.context).let { o -> o !is Activity || o === activity || stack.none { it.get() === o } }
    }

    /** The top dialog. */
    val dialog: Dialog? get() = dialogs().lastOrNull()

    private fun owner(c: Context?): Context? = if (c is ContextWrapper && c !is Activity) owner(c.baseContext) else c

    fun launch(className: String? = null, extras: Map<String, String> = emptyMap()): Screen {
        val intent = if (className == null) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent().setClassName(app, className)
        }
        // Typed as the activity reads them: true/false a Boolean, a whole number an Int (a Long with an L or beyond an Int), else text
        extras.forEach { (k, v) ->
            v.toBooleanStrictOrNull()?.let { intent.putExtra(k, it) } ?: v.toIntOrNull()?.let { intent.putExtra(k, it) }
                ?: v.removeSuffix("L").toLongOrNull()?.let { intent.putExtra(k, it) } ?: intent.putExtra(k, v)
        }
        // A device draws frames as its clock runs (Robolectric's default draws the next frame at once, so an animation ended in one step)
        ShadowChoreographer.setPaused(true)
        open(intent)
        return settle()
    }

    /** A step a user could not do, and why. */
    class StepFailed(message: String) : IllegalStateException(message)

    private var doing = ""

    private fun fail(reason: String): Nothing = throw StepFailed("$doing: $reason")

    /**
     * Runs one step: click:<id or text>[#n], longclick:<id or text>[#n], hold:<id or text>[#n]=<ms>, drag:<id or text>[#n]=<dx>,<dy> (dp),
     * type:<id or Compose field hint>=<text>, back, wait:<ms>, launch:<class>; a touch step may name a point @<x>,<y> (dp) instead.
     * A touch reaches only what a finger could (see [press]); else the step fails with the reason.
     */
    fun step(step: String): Screen {
        val name = step.substringBefore(':').trim()
        val arg = step.substringAfter(':', "").trim()
        doing = step
        when (name) {
            "click" -> point(arg)?.let { press(null, it, true) } ?: find(arg)?.let { touch(it, View::isClickable) } ?: composeClick(arg) ?: fail("no view")
            // The finger stays down while the clock runs frame by frame (in one jump, the tap check waited behind a redraw's barrier: the long-press timer came too late)
            "longclick" -> finger(arg, View::isLongClickable) { settle(ViewConfiguration.getLongPressTimeout() + 100L) }
            "hold" -> finger(arg.substringBefore('='), View::isClickable) { settle(arg.substringAfter('=').toLongOrNull() ?: 0) }
            "drag" -> {
                val (dx, dy) = arg.substringAfter('=').split(',').map { it.trim().toFloatOrNull() ?: fail("no <dx>,<dy>") }.takeIf { it.size == 2 }
                    ?.map { it * app.resources.displayMetrics.density } ?: fail("no <dx>,<dy>")
                // The finger moves over ten frames, as in a quick swipe
                finger(arg.substringBefore('='), { true }) { move ->
                    for (i in 1..10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); move(dx * i / 10, dy * i / 10) }
                }
            }
            "type" -> (find(arg.substringBefore('=')) as? EditText)?.let { touch(it, { true }); it.setText(arg.substringAfter('=')) }
                ?: composeType(arg.substringBefore('='), arg.substringAfter('=')) ?: fail("no view")
            "back" -> if (asking.isNotEmpty()) answer(asking.toList(), false)
                // To the top window that takes keys (a popup that is not focusable lets them pass to the window under it)
                else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { k -> roots().drop(overlays().size)
                    .firstOrNull { flags(it) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }?.dispatchKeyEvent(KeyEvent(k, KeyEvent.KEYCODE_BACK)) }
            "wait" -> return settle(arg.toLongOrNull() ?: 0)
            "launch" -> open(Intent().setClassName(app, arg))
            else -> fail("unknown step")
        }
        return settle()
    }

    /** Lets the main thread and the app's background work run for [ms], then syncs the activity stack. */
    fun settle(ms: Long = 300): Screen {
        val end = System.currentTimeMillis() + ms
        var ran = 0L
        do {
            val step = minOf(50, ms - ran).coerceAtLeast(0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            ran += step
            syncStack()
            layOut()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end || ran < ms) // the app's clock runs the whole wait and no longer, however busy or idle the machine
        shadowOf(Looper.getMainLooper()).idle()
        syncStack()
        layOut()
        return this
    }

    /**
     * Compose lays out what changed (e.g. rows shown once the server answers) when its view is drawn, as a device draws
     * the frame it asked for; here no window is drawn (Robolectric gives them no surface), so the frame's layout is done here.
     */
    private fun layOut() = roots().asSequence().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
        .filter { it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }

    private fun open(intent: Intent) {
        // The system's dialog (a translucent activity) pauses the asking one
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") { asking += Triple(System.currentTimeMillis(), activity, intent); stack.lastOrNull()?.takeIf { paused.add(it) }?.pause(); return }
        // The device's camera app takes the picture at once and hands it back
        if (Gallery.capture(intent)) { activity?.let { shadowOf(it).receiveResult(intent, Activity.RESULT_OK, null) }; return }
        val cls = intent.component?.className
        if (cls == null || runCatching { Class.forName(cls) }.isFailure) {
            println("(outside the app: $intent)")
            return
        }
        val translucent = translucent(intent)
        // A device pauses the old screen, shows the new one, then stops what it covers
        val under = stack.lastOrNull()?.takeIf { !it.get().isFinishing }?.let { if (paused.remove(it)) it else it.pause() }
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(cls) as Class<Activity>, intent)
        stack += controller
        controller.setup(Bundle())
        if (translucent) under?.let { paused += it } else { (paused + listOfNotNull(under)).filter { !it.get().isFinishing }.forEach { it.stop() }; paused.clear() }
    }

    /** A device asks its user, who takes a moment; the host's user allows what the app asks for (or denies it with Back). */
    private fun answer(requests: List<Triple<Long, Activity?, Intent>>, allow: Boolean) = requests.forEach { (_, from, request) ->
        asking.removeIf { it.third === request }
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: return@forEach
        if (allow) shadowOf(app).grantPermissions(*names)
        val result = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { if (allow) 0 else PackageManager.PERMISSION_DENIED })
        from?.takeIf { !it.isFinishing }?.let { shadowOf(it).receiveResult(request, Activity.RESULT_OK, result) }
        stack.lastOrNull()?.takeIf { it.get() === from && paused.remove(it) }?.resume()
    }

    /** Runs the services the app starts and stops (start command only). */
    private fun runServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val cls = intent.component?.className ?: continue
            try {
                @Suppress("UNCHECKED_CAST")
                services.getOrPut(cls) { Robolectric.buildService(Class.forName(cls) as Class<Service>, intent).create() }
                    .withIntent(intent).startCommand(0, services.size)
            } catch (e: Exception) {
                println("(service $cls failed: $e)")
            }
        }
        while (true) services.remove((shadowOf(app).nextStoppedService ?: break).component?.className)?.destroy()
    }

    private fun syncStack() {
        answer(asking.filter { System.currentTimeMillis() - it.first > 800 }, true)
        if (device) runServices()
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            open(next)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A device pauses the closing screens, shows the one under them again, then stops and destroys them
        val closing = stack.filter { it.get().isFinishing }.onEach { stack.remove(it); it.pause() }
        if (closing.isNotEmpty()) stack.lastOrNull()?.let { if (!it.get().isFinishing) { if (!paused.remove(it)) it.restart(); it.resume() } }
        closing.forEach { it.stop().destroy() }
    }

    /** A device only pauses the activity under a translucent one (it stays visible). */
    private fun translucent(intent: Intent): Boolean {
        val theme = runCatching { app.packageManager.getActivityInfo(intent.component!!, 0).themeResource }.getOrDefault(0)
        if (theme == 0) return false
        val a = app.resources.newTheme().apply { applyStyle(theme, true) }.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
        return a.getBoolean(0, false).also { a.recycle() }
    }

    private fun windows() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views.filter { it.isShown }

    private fun type(w: View) = (w.layoutParams as? WindowManager.LayoutParams)?.type ?: 0

    private fun flags(w: View) = (w.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0

    /** The app's shown overlay windows (e.g. a call's float window), top-most first. */
    private fun overlays(): List<View> = windows().filter { type(it) >= WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW }.reversed()

    /** The popup windows (sub-windows, e.g. a PopupWindow) shown on window [w], top-most first. */
    private fun popups(w: View): List<View> = windows().filter { popup(it) && (it.layoutParams as WindowManager.LayoutParams).token === w.windowToken }.reversed()

    private fun popup(w: View) = type(w) in WindowManager.LayoutParams.FIRST_SUB_WINDOW..WindowManager.LayoutParams.LAST_SUB_WINDOW

    /** The windows a touch may reach, top-most first: overlays, the top activity's dialogs, the activity, each under its popups. */
    private fun roots(): List<View> = overlays() + (dialogs().reversed().mapNotNull { it.window?.decorView } + listOfNotNull(activity?.window?.decorView))
        .flatMap { popups(it) + it }

    /** Where the window manager puts window [w] on the screen (its gravity, x and y). */
    private fun place(w: View): Rect = Rect().also { r ->
        val lp = w.layoutParams as? WindowManager.LayoutParams
        val dm = app.resources.displayMetrics
        Gravity.apply(lp?.gravity ?: 0, w.width, w.height, Rect(0, 0, dm.widthPixels, dm.heightPixels), lp?.x ?: 0, lp?.y ?: 0, r)
    }

    private fun label(v: View): String = dialogs().find { it.window?.decorView === v }?.javaClass?.simpleName
        ?: v.id.takeIf { it != View.NO_ID }?.let { runCatching { v.resources.getResourceEntryName(it) }.getOrNull() } ?: v.javaClass.simpleName

    /** The point @<x>,<y> (dp from the screen's top left) that [key] names, in px; null when it names none. */
    private fun point(key: String): Rect? = key.takeIf { it.startsWith('@') }?.let { k ->
        val (x, y) = k.drop(1).split(',').map { (it.trim().toFloatOrNull() ?: fail("no @<x>,<y>")) * app.resources.displayMetrics.density }.takeIf { it.size == 2 } ?: fail("no @<x>,<y>")
        Rect(x.toInt(), y.toInt(), x.toInt() + 1, y.toInt() + 1)
    }

    /** A finger on the point or the view that [key] names. */
    private fun finger(key: String, acts: (View) -> Boolean, hold: (move: (Float, Float) -> Unit) -> Unit) =
        point(key)?.let { press(null, it, true, hold) } ?: touch(find(key) ?: fail("no view"), acts, hold)

    /** A finger on [v] (acting through its nearest ancestor that [acts]): enabled, scrolled into view as a user would, then [press]ed. */
    private fun touch(v: View, acts: (View) -> Boolean, hold: (move: (Float, Float) -> Unit) -> Unit = {}) {
        if (!v.isEnabled || !(generateSequence(v) { it.parent as? View }.firstOrNull(acts) ?: v).isEnabled) fail("disabled")
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        // Frames follow the clock: the finger comes once the screen is drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val r = Rect()
        if (!v.getGlobalVisibleRect(r)) fail("off screen")
        press(v, r, true, hold)
    }

    /** Whether window [w] takes a touch at the centre of [r] (screen px): it is touchable and lies there, or is touch-modal. */
    private fun takes(w: View, r: Rect): Boolean {
        val modal = flags(w) and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
        return flags(w) and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 && (modal || place(w).contains(r.centerX(), r.centerY()))
    }

    /**
     * Puts a finger down at the centre of [r] (the visible part of [v], in its window; or, with no [v], a point of the screen)
     * as touch events to the window's root (the top window that takes it): fails when that point lies off the screen, in a
     * window above, or when the view system gives the touch to a view that is neither [v], its ancestor or descendant, nor a bare
     * View laid exactly over it (its touch area), or to none at a point. Windows above that watch outside touches are told of it.
     * Then holds for [hold] (which may move the finger by px from where it went down) and lifts ([up]) or withdraws the finger.
     */
    private fun press(v: View?, r: Rect, up: Boolean, hold: (move: (Float, Float) -> Unit) -> Unit = {}) {
        val dm = app.resources.displayMetrics
        val root = v?.rootView ?: roots().firstOrNull { takes(it, r) } ?: fail("no window")
        val at = place(root)
        if (v != null) r.offset(at.left, at.top)
        if (!r.intersect(0, 0, dm.widthPixels, dm.heightPixels)) fail("off screen")
        val above = roots().takeWhile { it !== root }
        above.firstOrNull { takes(it, r) }?.let { fail("covered by ${label(it)}") }
        val down = SystemClock.uptimeMillis()
        above.filter { flags(it) and WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH != 0 }
            .forEach { it.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0)) }
        var by = 0f to 0f
        fun send(action: Int) = root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action,
            r.centerX() - at.left + by.first, r.centerY() - at.top + by.second, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN })
        fun within(a: View, b: View) = generateSequence(a) { it.parent as? View }.any { it === b }
        fun area(a: View) = Rect().also { a.getGlobalVisibleRect(it) }
        val taken = send(MotionEvent.ACTION_DOWN)
        if (!taken && v == null) fail("no view")
        if (taken && v != null) handler(root).takeUnless { within(v, it) || within(it, v) || it.javaClass == View::class.java && area(it) == area(v) }?.let { send(MotionEvent.ACTION_CANCEL); fail("covered by ${label(it)}") }
        hold { x, y -> by = x to y; send(MotionEvent.ACTION_MOVE) }
        send(if (up) MotionEvent.ACTION_UP else MotionEvent.ACTION_CANCEL)
    }

    /** The view that took the touch going down: the end of the view groups' touch-target chain. */
    private fun handler(v: View): View = (v as? ViewGroup)?.let { ReflectionHelpers.getField<Any?>(it, "mFirstTouchTarget") }
        ?.let { handler(ReflectionHelpers.getField(it, "child")) } ?: v

    /** The first (or n-th, with key#n) shown view with that id name, else with that text; those inside the window (not on a pager's other page) first. */
    fun find(key: String): View? {
        val n = key.substringAfterLast('#', "").toIntOrNull()
        val name = if (n == null) key else key.substringBeforeLast('#')
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        val shown = roots().flatMap { root -> views(root).filter { it.isShown } }
        val hits = shown.filter { id != 0 && it.id == id } + shown.filter { it is TextView && it.text.toString().equals(name, ignoreCase = true) }
        return hits.filter { it.getGlobalVisibleRect(Rect()) }.ifEmpty { hits }.elementAtOrNull((n ?: 1) - 1)
    }

    private fun views(v: View): Sequence<View> = sequence {
        yield(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(views(v.getChildAt(i)))
    }

    fun texts(root: View?): List<String> = root?.let { r ->
        views(r).filter { it.isShown }.flatMap { v ->
            when (v) {
                is TextView -> sequenceOf(v.text.toString())
                is RootForTest -> semantics(v).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
                else -> emptySequence()
            }
        }.filter { it.isNotBlank() }.map { it.replace('\n', ' ') }.toList()
    } ?: emptyList()

    private fun semantics(root: RootForTest) = root.semanticsOwner.getAllSemanticsNodes(true).asSequence()

    /** The first Compose node on screen that shows [key] and passes [also], with the view that holds it. */
    private fun composeNode(key: String, also: (SemanticsNode) -> Boolean = { true }) = roots().asSequence().flatMap { views(it) }
        .filter { it is RootForTest && it.isShown }.flatMap { v -> semantics(v as RootForTest).map { Pair<View, SemanticsNode>(v, it) } }
        .firstOrNull { (_, n) -> also(n) && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(key, ignoreCase = true) } }

    /** Types into the Compose text field that shows [key] (its hint) or that a placeholder text [key] lies over; null when none shows. */
    private fun composeType(key: String, text: String): Boolean? = (composeNode(key) { SemanticsActions.SetText in it.config }
        ?: composeNode(key)?.let { (v, h) -> h.parent?.children?.firstOrNull { SemanticsActions.SetText in it.config && it.boundsInRoot.overlaps(h.boundsInRoot) }?.let { v to it } })
        ?.let { (v, n) -> reach(v, n, SemanticsActions.SetText)?.invoke(AnnotatedString(text)) }

    /** Clicks the Compose node that shows [key] (or its nearest clickable parent); null when no such node shows. */
    private fun composeClick(key: String): Boolean? = composeNode(key)
        ?.let { (v, n) -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }?.let { reach(v, it, SemanticsActions.OnClick) } }
        ?.invoke()

    /** The [action] of node [n] once a finger reaches it: enabled, on the screen, and its view takes a touch at its centre. */
    private fun <T : Function<Boolean>> reach(v: View, n: SemanticsNode, action: SemanticsPropertyKey<AccessibilityAction<T>>): T? {
        if (SemanticsProperties.Disabled in n.config) fail("disabled")
        val r = n.boundsInWindow.let { Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt()) }
        val shown = Rect()
        if (!v.getGlobalVisibleRect(shown) || !r.intersect(shown)) fail("off screen")
        press(v, r, false)
        return n.config[action].action
    }

    /** Prints what the screen shows and writes its picture to target/start/. */
    fun report(title: String): Screen {
        val a = activity
        println("== $title")
        println("activity: ${a?.javaClass?.name ?: "(none)"}")
        dialogs().forEach { println("dialog: ${it.javaClass.name} ${texts(it.window?.decorView)}") }
        overlays().forEach { println("overlay: ${it.javaClass.name} ${texts(it)}") }
        roots().filter(::popup).forEach { println("popup: ${texts(it)}") }
        println("texts: ${texts(a?.window?.decorView)}")
        // The app's toasts carry their text in a custom view
        val toastView = ShadowToast.getLatestToast()?.view
        println("toast: ${ShadowToast.getTextOfLatestToast() ?: toastView?.let { v -> views(v).filterIsInstance<TextView>().joinToString(" ") { it.text } } ?: ""}")
        a?.let { println("picture: ${snap(title)}") }
        return this
    }

    /** Draws the screen: the activity, its dialogs (dimming what lies under them) and the overlays, each where its window lies. */
    private fun snap(title: String): File {
        val dm = app.resources.displayMetrics
        val bmp = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        for (w in roots().reversed()) {
            val lp = w.layoutParams as? WindowManager.LayoutParams
            if (lp != null && lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            val at = place(w)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            // Drawn at the clock's time, as a device's frame is (a view animation read Robolectric's 0: before its start, at alpha 0)
            ReflectionHelpers.getField<Any?>(w, "mAttachInfo")?.let { ReflectionHelpers.setField(it, "mDrawingTime", SystemClock.uptimeMillis()) }
            w.draw(canvas)
            canvas.restore()
        }
        val name = "%02d-%s.png".format(++shots, title.replace(Regex("[^A-Za-z0-9]+"), "_").take(40))
        val f = File("target/start/$name").apply { parentFile!!.mkdirs() }
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return f
    }

    companion object {
        /** Starts the backend stand-in on the port of the app's server setting (SERVER_URL in the manifest). */
        fun startServer(): String {
            val manifest = File("src/main/AndroidManifest.xml").readText()
            val url = Regex("""android:name="SERVER_URL" android:value="([^"]+)"""").find(manifest)!!.groupValues[1]
            return StubServer.start(URI(url).port)
        }
    }
}

/** Logs a seeded user of the backend stand-in in, as a login answer does. */
fun logIn(uid: Long) {
    routeOnThisApp()
    // A test is a new start of the app: delayed work the previous test's app queued on the shared executor (a home
    // screen's heartbeat, with that test's token) is dropped, as a process's queue is when it ends.
    val executor = com.teltador.baseutil.thread.FMTaskExecutor.instance
    synchronized(ReflectionHelpers.getField<Any>(executor, "lock")) { ReflectionHelpers.getField<MutableList<*>>(executor, "tasks").clear() }
    val view = StubServer.state.users[uid]!!.view(true)
    AccountModel.updateUserInfoCache(GsonUtil.fromJson(view.toString(), UserInfo::class.java)!!, "token-$uid")
}

/**
 * Compose's main-thread dispatcher outlives a test, but the end of the last one dropped the message and the frame it had
 * asked for: it would wait for them for ever, and no Compose screen would change again. Its next task asks anew; the
 * frames the last test's screens waited for are dropped with them, as a process's are when it ends (once a test: its
 * own screens' frames stay).
 */
private var composeFramesAskedFor: Application? = null

private fun askComposeFramesAgain(app: Application) {
    if (composeFramesAskedFor === app) return
    composeFramesAskedFor = app
    val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] ?: return
    synchronized(ReflectionHelpers.getField<Any>(ui, "lock")) {
        ReflectionHelpers.getField<MutableList<*>>(ui, "toRunOnFrame").clear()
        ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false)
    }
}

/** The router sets itself up once per JVM: each test's new Application replaces the first test's one. */
private fun routeOnThisApp() = ReflectionHelpers.setStaticField(
    Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication())

/** Runs the main looper, its clock running as the wall clock's, until [cond] holds or [timeoutMs] passes. */
fun waitFor(timeoutMs: Long = 5000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!cond() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** A device's WebView ignores cookies for a URL it cannot parse (e.g. a host with two ports) where Robolectric's throws. */
private class LenientCookieManager : RoboCookieManager() {
    override fun setCookie(url: String?, value: String?) {
        try { super.setCookie(url, value) } catch (e: IllegalArgumentException) { println("(cookie for '$url' ignored)") }
    }

    override fun setCookie(url: String?, value: String?, callback: ValueCallback<Boolean>?) {
        try { super.setCookie(url, value, callback) } catch (e: IllegalArgumentException) { callback?.onReceiveValue(false) }
    }
}
