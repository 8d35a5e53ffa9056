/*
 * A ring-shaped progress indicator drawn directly on a FrameLayout. It draws a full background
 * circle and, over it, an arc that starts at 12 o'clock and runs clockwise with a sweep of 360
 * times the progress. The stroke width and both colors come from the AudioRecordProgressView
 * styleable. By default the stroke is 3dp and the background ring color has alpha 00, so the ring
 * is invisible unless circle_color is set. The drawing rectangle is built on the first draw and
 * dropped on every size change, so it always matches the current size.
 */
package com.teltador.melnolia.appbase.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.teltador.melnolia.appbase.R
import app.display.DimenUtil

/**
 * 圆圈进度视图
 */
class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var progress = 0f
    private var rectF: RectF? = null
    private val strokeWidth: Float
    private val circlePaint: Paint
    private val progressPaint: Paint

    init {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.AudioRecordProgressView, defStyleAttr, defStyleRes
        )
        // getDimension returns pixels, so the 3dp fallback is converted to pixels first.
        strokeWidth =
            ta.getDimension(R.styleable.AudioRecordProgressView_progress_width, DimenUtil.dpToPx(3f).toFloat())
        circlePaint = createPaint(
            ta.getColor(
                R.styleable.AudioRecordProgressView_circle_color, getBaseCircleColor()
            ), strokeWidth
        )
        progressPaint = createPaint(
            ta.getColor(
                R.styleable.AudioRecordProgressView_progress_color, getBaseProgressColor()
            ), strokeWidth
        )
        ta.recycle()
        // A ViewGroup skips onDraw by default; without this call neither ring would be drawn.
        setWillNotDraw(false)
    }

    /**
     * This returns null while the width or the stroke is 0, so nothing is drawn before layout. The
     * result is cached until the view size changes.
     */
    private fun getRectF(): RectF? {
        // The rectangle is inset by half the stroke because the stroke is centered on the path.
        // Example: a 100x100 view with stroke 6 gives RectF(3, 3, 97, 97). Only the width is
        // checked for zero.
        if (rectF == null && strokeWidth != 0f && width != 0) {
            val left = 0 + strokeWidth / 2
            val top = 0 + strokeWidth / 2
            val right: Float = width - strokeWidth / 2
            val bottom: Float = height - strokeWidth / 2
            rectF = RectF(left, top, right, bottom)
        }
        return rectF
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Clearing the cache makes the next getRectF rebuild the rectangle from the new width and
        // height.
        rectF = null
    }

    fun createPaint(color: Int, stroke: Float): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.color = color
        paint.strokeWidth = stroke
        // A ROUND cap gives rounded ends to a partial arc.
        paint.strokeCap = Paint.Cap.ROUND
        return paint
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val currentRect = getRectF()
        if (currentRect != null) {
            canvas.drawArc(currentRect, -90f, 360f, false, circlePaint)
            // Example: progress 0.25 gives a sweep of 90, from the top to 3 o'clock. A sweep of
            // 360 or more draws the whole oval.
            canvas.drawArc(currentRect, -90f, 360 * progress, false, progressPaint)
        }
    }

    /**
     * 进度,0f~1f
     */
    fun setProgress(progress: Float) {
        // A value equal to the current one skips invalidate, so repeated calls with the same value
        // do not redraw.
        if (this.progress != progress) {
            this.progress = progress
            invalidate()
        }
    }

    companion object {
        /**
         * lazy parses each color string once, on first use, and then reuses it.
         */
        private val BASE_PROGRESS_COLOR = lazy { Color.parseColor("#FFF25A60") }
        private val BASE_CIRCLE_COLOR = lazy { Color.parseColor("#00FFFFFF") }

        fun getBaseProgressColor(): Int {
            return BASE_PROGRESS_COLOR.value
        }

        fun getBaseCircleColor(): Int {
            return BASE_CIRCLE_COLOR.value
        }
    }
}
