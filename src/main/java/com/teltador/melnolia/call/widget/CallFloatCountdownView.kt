/*
 * Draws a white rounded card whose red outline shrinks as a countdown runs, and a faint thin
 * border once it has ended. initGeometry must run first: it turns the card size, corner radius and
 * border width into cumulative distances along the outline, measured clockwise from the top
 * centre. startCountdown starts a timer that redraws every 100 ms. onDraw compares the server
 * clock with endTime and either calls drawProgress, which adds each outline piece still inside the
 * remaining length to the shared path and strokes it once, or draws the idle border.
 */
package com.teltador.melnolia.call.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import app.time.ServerClock
import app.display.DimenUtil

class CallFloatCountdownView : View {

    private val paint = Paint()
    private val path = Path()
    private var countdownTimer: CountDownTimer? = null
    private var backgroundRect: RectF? = null
    private var borderRect: RectF? = null
    /**
     * Invoked on every timer tick and once on finish, right after each redraw is posted, so a
     * listener can follow the countdown alongside the view.
     */
    var mInvalidateCallback: (() -> Unit)? = null

    /**
     * totalLen and the *Start fields are distances along the outline from the top centre going
     * clockwise; each marks where a line or quarter arc begins, and totalLen is the length of the
     * whole loop.
     */
    var totalLen = 0f
    var topLeftLineStart = 0f
    var leftTopArcStart = 0f
    var leftLineStart = 0f
    var leftBottomArcStart = 0f
    var bottomLineStart = 0f
    private var rightBottomArcStart = 0f
    private var rightLineStart = 0f
    private var rightTopArcStart = 0f
    private var initialOffset = 0f
    private var startTime = 0L
    private var endTime = 0L
    private var centerX = 0f

    // 边框宽度和圆角半径
    private var cornerRadius = 0f
    private var strokeWidth = 0f
    /**
     * Half the border width, rounded down by integer division, so the stroke centre sits inside
     * the view edge.
     */
    private var padding = 0f

    // 1/4圆的弧长
    private var arcLength = 0f

    init {
        paint.isAntiAlias = true
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * With width 200, height 100, radius 10 and borderWidth 2: arcLength ≈ 15.71, padding 1,
     * rightTopArcStart 89, rightLineStart ≈ 104.71, rightBottomArcStart ≈ 182.71, bottomLineStart
     * ≈ 198.42, leftBottomArcStart ≈ 376.42, leftLineStart ≈ 392.12, leftTopArcStart ≈ 470.12,
     * topLeftLineStart ≈ 485.83 and totalLen ≈ 573.83. Straight sides subtract twice the radius
     * plus strokeWidth, because padding sits at both ends.
     */
    fun initGeometry(width: Int, height: Int, radius: Int, borderWidth: Int) {
        cornerRadius = radius.toFloat()
        strokeWidth = borderWidth.toFloat()

        // 计算弧长
        arcLength = 3.14159f * (radius * 2) / 4f // 1/4圆的弧长 = π * 直径 / 4

        // 考虑边框宽度的影响
        padding = (borderWidth / 2).toFloat()

        initialOffset = 0f // 从顶部中点开始
        // width / 2 is integer division here, so an odd width drops half a pixel, while centerX
        // below keeps the fraction.
        rightTopArcStart = width / 2 - padding - cornerRadius
        rightLineStart = rightTopArcStart + arcLength // 第四段（右侧直线）
        rightBottomArcStart = rightLineStart + height - 2 * cornerRadius - strokeWidth
        bottomLineStart = rightBottomArcStart + arcLength
        leftBottomArcStart = bottomLineStart + width - 2 * cornerRadius - strokeWidth
        leftLineStart = leftBottomArcStart + arcLength
        leftTopArcStart = leftLineStart + height - 2 * cornerRadius - strokeWidth
        topLeftLineStart = leftTopArcStart + arcLength
        totalLen = topLeftLineStart + width / 2f - strokeWidth - cornerRadius
        centerX = width / 2f

        paint.apply {
            style = Paint.Style.STROKE
        }
    }

    /**
     * The timer runs for endTime minus startTime, not for the time left from now. Any previous
     * timer is cancelled, so only one drives redraws. Both times are compared with
     * ServerClock.now() when drawing.
     */
    fun startCountdown(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        val remainingTime = endTime - startTime
        countdownTimer?.cancel()
        countdownTimer = InvalidateTimer(remainingTime, this).apply {
            start()
        }
    }

    /**
     * Ticks every 100 ms; each tick and the finish post a redraw and then call
     * mInvalidateCallback.
     */
    class InvalidateTimer(millisInFuture: Long, private val view: CallFloatCountdownView) :
        CountDownTimer(millisInFuture, 100) {

        override fun onTick(millisUntilFinished: Long) {
            view.postInvalidate()
            view.mInvalidateCallback?.invoke()
        }

        override fun onFinish() {
            view.postInvalidate()
            view.mInvalidateCallback?.invoke()
        }

    }

    /**
     * Stops the timer so a detached view schedules no more redraws; reattaching does not restart
     * it, which takes another startCountdown call.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 设置透明背景
        canvas.drawColor(Color.TRANSPARENT)

        // path is a field reused across frames, so it is cleared before drawProgress adds this
        // frame's pieces.
        path.reset()

        // Set again each frame because the idle branch below switches the stroke to 1 dp.
        paint.strokeWidth = strokeWidth

        // 绘制圆角矩形背景
        if (backgroundRect == null) {
            // Inset by padding so the stroke stays inside the view; it is built once from the size
            // at the first draw and reused afterwards.
            backgroundRect = RectF(
                padding,
                padding,
                width - padding,
                height - padding
            )
        }
        paint.color = 0xFFFFFFFF.toInt()
        canvas.drawRoundRect(
            backgroundRect!!,
            cornerRadius,
            cornerRadius,
            paint
        )

        val now = ServerClock.now()
        // Progress is drawn only strictly before endTime; at or after endTime the card gets a 1 dp
        // translucent black border instead.
        val isCountdownActive = now < endTime

        if (isCountdownActive) {
            drawProgress(canvas)
        } else {
            paint.strokeWidth = DimenUtil.dp(1).toFloat()
            paint.color = 0x15000000
            if (borderRect == null) {
                // Inset by half a dp so the 1 dp stroke lies fully inside the view.
                borderRect = RectF(
                    DimenUtil.dp(0.5f).toFloat(),
                    DimenUtil.dp(0.5f).toFloat(),
                    width - DimenUtil.dp(0.5f).toFloat(),
                    height - DimenUtil.dp(0.5f).toFloat()
                )
            }
            canvas.drawRoundRect(
                borderRect!!,
                cornerRadius,
                cornerRadius,
                paint
            )
        }
    }

    fun drawProgress(canvas: Canvas) {
        paint.color = 0xFF_FF_35_5A.toInt()

        // 计算当前进度和剩余长度
        val now = ServerClock.now()
        // Fraction of the countdown elapsed on the server clock. With the example geometry,
        // halfway gives remainingLen ≈ 286.92, which lies between bottomLineStart and
        // leftBottomArcStart. The top, right and bottom pieces up to the bottom line are then
        // drawn, and the bottom line ends near x = 100.5.
        val progress = (now - startTime).toFloat() / (endTime - startTime)
        val remainingLen = totalLen * (1 - progress)

        // 预先计算所有线段的可见性
        val showTopRightLine = remainingLen > 0
        val showTopRightArc = remainingLen > rightTopArcStart
        val showRightLine = remainingLen > rightLineStart
        val showBottomRightArc = remainingLen > rightBottomArcStart
        val showBottomLine = remainingLen > bottomLineStart
        val showBottomLeftArc = remainingLen > leftBottomArcStart
        val showLeftLine = remainingLen > leftLineStart
        val showTopLeftArc = remainingLen > leftTopArcStart
        val showTopLeftLine = remainingLen > topLeftLineStart

        if (showTopRightLine) {
            drawTopRightLine(remainingLen)
        }
        if (showTopRightArc) {
            drawTopRightArc(remainingLen)
        }
        if (showRightLine) {
            drawRightLine(remainingLen)
        }
        if (showBottomRightArc) {
            drawBottomRightArc(remainingLen)
        }
        if (showBottomLine) {
            drawBottomLine(remainingLen)
        }
        if (showBottomLeftArc) {
            drawBottomLeftArc(remainingLen)
        }
        if (showLeftLine) {
            drawLeftLine(remainingLen)
        }
        if (showTopLeftArc) {
            drawTopLeftArc(remainingLen)
        }
        if (showTopLeftLine) {
            drawTopLeftLine(remainingLen)
        }

        // 绘制完整的路径
        canvas.drawPath(path, paint)
    }

    /**
     * Runs rightward from the top centre and reaches the top-right corner only when the remaining
     * length extends past it; otherwise it stops remainingLen pixels right of centre.
     */
    fun drawTopRightLine(remainingLen: Float) {
        path.moveTo(centerX, padding)
        if (remainingLen > rightTopArcStart) {
            path.lineTo(measuredWidth - cornerRadius - padding, padding)
        } else {
            path.lineTo(centerX + remainingLen, padding)
        }
    }

    /**
     * Last piece, drawn from the top-left corner toward the centre; its end is centerX minus the
     * length cut from the loop, so at full length it meets the starting point.
     */
    fun drawTopLeftLine(remainingLen: Float) {
        path.moveTo(cornerRadius + padding, padding)
        path.lineTo((centerX - (totalLen - remainingLen)), padding)
    }

    /**
     * arcProgress is the fraction of the quarter arc covered. For example, 7.85 into an arcLength
     * of 15.71 gives 0.5, a 45 degree sweep that starts at 180 degrees (the left side) and goes
     * clockwise.
     */
    fun drawTopLeftArc(remainingLen: Float) {
        val arcProgress = if (remainingLen < topLeftLineStart) {
            (remainingLen - leftTopArcStart) / arcLength
        } else {
            // 如果已经创建了顶部左侧弧线，进度为1
            1f
        }
        path.addArc(
            padding,
            padding,
            cornerRadius * 2 + padding,
            padding + cornerRadius * 2,
            180f,
            arcProgress * 90f
        )
    }

    /**
     * Runs upward from the bottom-left corner, the direction the loop travels on this side.
     */
    fun drawLeftLine(remainingLen: Float) {
        path.moveTo(padding, measuredHeight - padding - cornerRadius)
        if (remainingLen > leftTopArcStart) {
            path.lineTo(padding, cornerRadius + padding)
        } else {
            path.lineTo(padding, measuredHeight - padding - cornerRadius - (remainingLen - leftLineStart))
        }
    }

    /**
     * Sweeps clockwise from 90 degrees (the bottom) toward the left side.
     */
    fun drawBottomLeftArc(remainingLen: Float) {
        val arcProgress = if (remainingLen < leftLineStart) {
            (remainingLen - leftBottomArcStart) / arcLength
        } else {
            // 如果已经创建了底部左侧弧线，进度为1
            1f
        }
        path.addArc(
            padding,
            measuredHeight - padding - cornerRadius * 2,
            padding + cornerRadius * 2,
            measuredHeight - padding,
            90f,
            90f * arcProgress
        )
    }

    /**
     * Runs leftward from the bottom-right corner; a partial line is cut by how far remainingLen
     * passes bottomLineStart.
     */
    fun drawBottomLine(remainingLen: Float) {

        path.moveTo(measuredWidth - padding - cornerRadius, measuredHeight - padding)
        if (remainingLen > leftBottomArcStart) {
            path.lineTo(padding + cornerRadius, measuredHeight - padding)
        } else {
            path.lineTo(
                measuredWidth - padding - cornerRadius - (remainingLen - bottomLineStart),
                measuredHeight - padding
            )
        }
    }

    /**
     * Sweeps clockwise from 0 degrees (the right side) toward the bottom.
     */
    fun drawBottomRightArc(remainingLen: Float) {
        val arcProgress = if (remainingLen < bottomLineStart) {
            (remainingLen - rightBottomArcStart) / arcLength
        } else {
            // 如果已经创建了底部右侧弧线，进度为1
            1f
        }
        path.addArc(
            measuredWidth - cornerRadius * 2 - padding,
            measuredHeight - padding - cornerRadius * 2,
            measuredWidth - padding,
            measuredHeight - padding,
            0f,
            90f * arcProgress
        )
    }

    /**
     * Runs downward from the top-right corner. The draw helpers place points with measuredWidth
     * and measuredHeight, while the start distances come from the sizes given to initGeometry, so
     * pieces line up only when those sizes agree.
     */
    fun drawRightLine(remainingLen: Float) {
        path.moveTo(measuredWidth - padding, padding + cornerRadius)
        if (remainingLen > rightBottomArcStart) {
            path.lineTo(measuredWidth - padding, measuredHeight - padding - cornerRadius)
        } else {
            path.lineTo(measuredWidth - padding, padding + cornerRadius + (remainingLen - rightLineStart))
        }
    }

    /**
     * Sweeps clockwise from -90 degrees (the top) to the right side; once remainingLen reaches
     * rightLineStart, the full 90 degrees is added.
     */
    fun drawTopRightArc(remainingLen: Float) {
        val arcProgress = if (remainingLen < rightLineStart) {
            (remainingLen - rightTopArcStart) / arcLength
        } else {
            // 如果已经创建了顶部右侧弧线，进度为1
            1f
        }
        path.addArc(
            measuredWidth - cornerRadius * 2 - padding,
            padding,
            measuredWidth - padding,
            padding + cornerRadius * 2,
            -90f,
            arcProgress * 90f
        )
    }

    companion object
}
