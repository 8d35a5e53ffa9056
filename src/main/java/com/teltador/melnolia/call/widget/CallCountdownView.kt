/*
 * Draws a countdown around a stadium-shaped outline: a faint full track, with a theme-coloured
 * progress path on top of it. startCountdown starts a CountDownTimer that adds angleUpdateStep to
 * currAngleDegree every 100 ms and redraws the view. onDraw splits the outline into four
 * quadrants, top-left, bottom-left, bottom-right and top-right. Each quadrant shortens its
 * straight edge and then its arc as the angle passes through that quadrant's 90° range. The
 * outline is therefore erased counterclockwise from the top centre until nothing remains at 360°.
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
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.R
import app.common.ResourceUtils
import app.display.DimenUtil
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.tan
import app.viewutil.setVisible

class CallCountdownView : View {
    companion object {
        private const val TAG = "CallCountdownView"
    }

    /**
     * Only one timer exists at a time, because startCountdown cancels the previous one before
     * creating another.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Bounds of the background track, created once in onDraw the first time the view has a
     * positive size.
     */
    var roundRect: RectF? = null

    /**
     * Progress in degrees, running from 0 to 360.
     */
    var currAngleDegree = 0f

    /**
     * Degrees added per 100 ms tick. For example, remainTime 15000 gives 150 ticks and a step of
     * 2.4°.
     */
    var angleUpdateStep = 0f

    private val arcPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = DimenUtil.dp2px(3).toFloat()
        isAntiAlias = true
    }

    private val strokeWidth = DimenUtil.dp2px(3).toFloat()

    /**
     * Half of the 3dp stroke, so a stroke drawn along bounds inset by this amount stays inside the
     * view.
     */
    private val padding = DimenUtil.dp2px(1.5f).toFloat()

    private val arcPath = Path()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun startCountdown(remainTime: Long) {
        FMLog.debug(TAG, "startCountdown remainTime=$remainTime")
        countDownTimer?.cancel()
        angleUpdateStep = 360f / (remainTime / 100L)
        currAngleDegree = 0f
        countDownTimer = CountdownTimerImpl(remainTime, this)
        countDownTimer?.start()
        setVisible()
    }

    /**
     * Stops the timer so it no longer changes or redraws a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private class CountdownTimerImpl constructor(
        remainTime: Long,
        val view: CallCountdownView
    ) : CountDownTimer(
        remainTime,
        100L
    ) {
        override fun onFinish() {
            FMLog.debug(TAG, "onFinish")
            // Pins the angle at 360 so every quadrant is hidden, whatever total the ticks reached.
            view.currAngleDegree = 360f
            view.postInvalidate()
        }

        override fun onTick(millisUntilFinished: Long) {
            view.currAngleDegree += view.angleUpdateStep
            view.postInvalidate()
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)

        System.currentTimeMillis()
        val width = width.toFloat()
        val height = height.toFloat()
        val cx = width / 2
        val cd = height / 2
        if (roundRect == null && width > 0 && height > 0) {
            roundRect = RectF(padding, padding, width - padding, height - padding)
        }
        arcPaint.color = 0x3BFFFFFF

        // A corner radius of half the height rounds each end into a semicircle.
        roundRect?.let { canvas.drawRoundRect(it, cd, cd, arcPaint) }

        arcPaint.color = ResourceUtils.getColor(R.color.theme_color)
        arcPath.reset()
        // targetY is the end-cap radius measured to the stroke centre, and ab is half the length
        // of each straight edge. For example, a 200×60 px view with a 9 px stroke and 4.5 px
        // padding gives targetY 25.5, ab 70 and angle about 70°, the boundary between a quadrant's
        // edge and its arc.
        val targetY = (height - strokeWidth) / 2
        val ab = width / 2 - padding - targetY
        val radian = atan(ab / targetY)
        val angle = 180 * radian / PI // 斜边与x轴的夹角

        // Each quadrant is drawn only until the angle passes the end of its range.
        val showTopLeft = currAngleDegree < 90
        val showBottomLeft = currAngleDegree < 180
        val showBottomRight = currAngleDegree < 270
        val showTopRight = currAngleDegree < 360

        if (showTopLeft) {
            drawTopLeftQuadrant(cx, targetY, currAngleDegree.toInt(), angle.toDouble())
        }

        if (showBottomLeft) {
            drawBottomLeftQuadrant(cx, targetY, currAngleDegree.toInt(), angle.toDouble())
        }

        if (showBottomRight) {
            drawBottomRightQuadrant(cx, targetY, currAngleDegree.toInt(), angle.toDouble())
        }

        if (showTopRight) {
            drawTopRightQuadrant(cx, targetY, currAngleDegree.toInt(), angle.toDouble())
        }

        // All four quadrants share one path, so the progress is drawn in a single call.
        canvas.drawPath(arcPath, arcPaint)
    }

    // 第一象限，从最上面的圆心开始
    private fun drawTopLeftQuadrant(cx: Float, cy: Float, angle: Int, tanA: Double) {
        val startX: Float
        val startY: Float
        var angleScale = 1f
        // Below the boundary angle, only the top edge shortens: with cy 25.5 and angle 30, the
        // line starts tan(30°)·25.5 ≈ 14.7 px left of centre. Past the boundary, the arc shrinks
        // linearly to zero at 90°; for example, a boundary of 70 and an angle of 80 give a 45°
        // arc.
        if (angle < tanA) {
            // 直接绘制一条直线
            startX = (cx - tan(Math.toRadians(angle.toDouble())) * cy).toFloat()
            startY = padding
            arcPath.moveTo(startX, startY) // 起始点
            arcPath.lineTo(padding + cy, padding) // 结束位置
        } else {
            // 绘制一个角度弧形
            angleScale = 1 - ((angle - tanA) / (90 - tanA).toFloat()).toFloat()
        }
        // The oval is a circle of diameter height − 2·padding at the left end, and the arc sweeps
        // clockwise from its leftmost point to its top.
        arcPath.addArc(
            padding,
            padding,
            strokeWidth / 2 + cy * 2,
            height - padding,
            -180.0f, 90 * angleScale
        )
    }

    // 第二象限，从最左边的圆心开始
    private fun drawBottomLeftQuadrant(cx: Float, cy: Float, angle: Int, tanA: Double) {
        val startX: Float
        var angleScale = 1f
        // From 90° up to 180 minus the boundary, the arc that starts at the bottom point shrinks.
        // After that only the bottom-left edge remains, and its start reaches cx at 180°.
        if (angle > 180 - tanA) {
            // 直接绘制一条直线
            startX = (cx - tan(Math.toRadians((180 - angle).toDouble())) * cy).toFloat()
            angleScale = 0f
        } else if (angle > 90) {
            // 绘制一个角度弧形
            angleScale = 1 - (angle - 90).toFloat() / (90 - tanA).toFloat()
            startX = padding + cy
        } else {
            // 直接从圆心开始, 绘制一个90度的弧形
            startX = padding + cy
        }

        arcPath.addArc(
            padding,
            padding,
            strokeWidth / 2 + cy * 2,
            height - padding,
            -270.0f,
            90 * angleScale
        )

        // 拼接直线
        arcPath.moveTo(startX, height - padding)
        arcPath.lineTo(cx, height - padding)
    }

    // 第三象限，第一个点从最下方的圆心
    private fun drawBottomRightQuadrant(cx: Float, cy: Float, angle: Int, tanA: Double) {
        var startX = cx
        var angleScale = 1f
        var drawLine = true
        // Up to 180° this whole quadrant is drawn. After 180°, the bottom edge first shortens from
        // cx toward the right; then the right arc shrinks and the line is skipped.
        if (angle > 180) {
            val theta = (angle - 180)
            if (theta < tanA) {
                // 直线起点右移
                startX = (cx + tan(Math.toRadians(theta.toDouble())) * cy).toFloat()
            } else {
                // 角度变小了
                angleScale = 1 - ((theta - tanA) / (90 - tanA).toFloat()).toFloat()
                drawLine = false
            }
        }
        if (drawLine) {
            // 直接绘制直线
            arcPath.moveTo(startX, height - padding)
            arcPath.lineTo(width - padding - cy, (height - padding))
        }

        // 绘制对应角度的弧线
        arcPath.addArc(
            width - padding - cy * 2,
            padding,
            width - padding,
            height - padding,
            0f,
            90 * angleScale
        )
    }

    // 第四象限，从右上角开始
    private fun drawTopRightQuadrant(cx: Float, cy: Float, angle: Int, tanA: Double) {
        val startX: Float
        val startY: Float
        var angleScale = 1f
        // From 270° the arc that starts at the top point shrinks. Beyond 360 minus the boundary
        // only the top edge remains, and its start moves back to cx at 360°.
        if (angle > 360 - tanA) {
            // 直接绘制直线
            startX = (cx + tan(Math.toRadians((360 - angle).toDouble())) * cy).toFloat()
            startY = padding
            angleScale = 0f
        } else {
            // 绘制对应角度的弧线
            if (angle > 270) {
                angleScale = 1 - (angle - 270).toFloat() / (90 - tanA).toFloat()
            }
            startX = width - padding - cy
            startY = padding
        }
        // 绘制对应角度的弧线
        arcPath.addArc(
            width - padding - cy * 2,
            padding,
            width - padding,
            height - padding,
            -90f,
            90 * angleScale
        )

        // 拼接直线
        arcPath.moveTo(startX, startY)
        arcPath.lineTo(cx, padding)
    }
}
