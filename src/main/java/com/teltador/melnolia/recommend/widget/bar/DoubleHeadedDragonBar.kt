/*
 * Draws a two-thumb range slider over integers 0..max and turns touch drags into a new min and max
 * value. xOf maps a value to an x position on the track and valueAt maps a touch x back to the
 * nearest value, so drawing and touch share one mapping. The setters and onTouchEvent keep
 * minValue <= maxValue, and each change made by touch is reported through Callback.
 */
package com.teltador.melnolia.recommend.widget.bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.teltador.melnolia.recommend.R
import kotlin.math.abs
import kotlin.math.roundToInt

/** A range bar with two thumbs over 0..max; dragging a thumb reports the new range through the callback. */
class DoubleHeadedDragonBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    interface Callback {
        fun onRangeChanged(minValue: Int, maxValue: Int)
    }

    /**
     * Default upper bound of the scale, replaced by the max attribute when the layout sets one.
     */
    private var max = 82
    private var minValue = 0
    private var maxValue = 82
    private var callback: Callback? = null
    /**
     * Which thumb the current gesture moves: 0 none, 1 the min thumb, 2 the max thumb.
     */
    private var dragging = 0
    private val density = resources.displayMetrics.density
    private var thumbSize = 24 * density
    private var seekHeight = 4 * density
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFF, 0x5C, 0x8A) }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val thumbBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2 * density }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DoubleHeadedDragonBar).apply {
            max = getInt(R.styleable.DoubleHeadedDragonBar_max, max)
            bgPaint.color = getColor(R.styleable.DoubleHeadedDragonBar_bg_color, bgPaint.color)
            valuePaint.color = getColor(R.styleable.DoubleHeadedDragonBar_value_color, valuePaint.color)
            thumbSize = getDimension(R.styleable.DoubleHeadedDragonBar_button_width, thumbSize)
            seekHeight = getDimension(R.styleable.DoubleHeadedDragonBar_seek_height, seekHeight)
            recycle()
        }
        // Set after the attributes are read so the initial range covers the whole scale, whatever
        // max turned out to be.
        maxValue = max
    }

    fun setCallBack(callback: Callback) {
        this.callback = callback
    }

    fun setMinValue(value: Int) {
        // Clamped to 0..maxValue so the min thumb never passes the max thumb; setMaxValue clamps
        // to minValue..max, so with minValue 10, setMaxValue(5) yields 10. Neither setter fires
        // the callback.
        minValue = value.coerceIn(0, maxValue)
        invalidate()
    }

    fun setMaxValue(value: Int) {
        maxValue = value.coerceIn(minValue, max)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height defaults to 1.5 thumb sizes so the round thumbs fit around the thinner track.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize((thumbSize * 1.5f).toInt(), heightMeasureSpec))
    }

    /**
     * The track runs from thumbSize/2 to width - thumbSize/2 so a thumb at either end stays inside
     * the view; with width 300, thumbSize 24 and max 82, value 41 lands at 12 + 276 * 41 / 82 =
     * 150.
     */
    private fun xOf(value: Int): Float = thumbSize / 2 + (width - thumbSize) * value / max.coerceAtLeast(1)

    /**
     * Inverse of xOf, rounded and clamped: x 150 gives (150 - 12) / 276 * 82 = 41, and a touch
     * left of the track gives 0; coerceAtLeast avoids dividing by zero before the view has a
     * width.
     */
    private fun valueAt(x: Float): Int = ((x - thumbSize / 2) / (width - thumbSize).coerceAtLeast(1f) * max).roundToInt().coerceIn(0, max)

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        canvas.drawRect(thumbSize / 2, cy - seekHeight / 2, width - thumbSize / 2, cy + seekHeight / 2, bgPaint)
        canvas.drawRect(xOf(minValue), cy - seekHeight / 2, xOf(maxValue), cy + seekHeight / 2, valuePaint)
        canvas.drawCircle(xOf(minValue), cy, thumbSize / 2, thumbPaint)
        canvas.drawCircle(xOf(maxValue), cy, thumbSize / 2, thumbPaint)
        // White thumbs on a white sheet: a ring in the range's colour shows where they are
        thumbBorderPaint.color = valuePaint.color
        canvas.drawCircle(xOf(minValue), cy, thumbSize / 2 - density, thumbBorderPaint)
        canvas.drawCircle(xOf(maxValue), cy, thumbSize / 2 - density, thumbBorderPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val v = valueAt(event.x)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Picks the thumb nearer the touch, the min thumb on a tie, but takes the max
                // thumb whenever the touched value lies above maxValue.
                dragging = if (abs(event.x - xOf(minValue)) <= abs(event.x - xOf(maxValue)) && v <= maxValue) 1 else 2
                // Keeps a scrolling parent from taking the gesture once a drag starts.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = 0
        }
        if (minValue == maxValue) {
            // Overlapping thumbs: the drag direction decides which thumb moves
            if (dragging == 1 && v > maxValue) dragging = 2 else if (dragging == 2 && v < minValue) dragging = 1
        }
        // Clamping keeps the thumbs from crossing: dragging the min thumb past the max one parks
        // it at maxValue.
        if (dragging == 1) minValue = v.coerceAtMost(maxValue) else if (dragging == 2) maxValue = v.coerceAtLeast(minValue)
        // ACTION_UP and ACTION_CANCEL reset dragging before this check, so lifting the finger
        // sends no callback, while ACTION_DOWN and each move do.
        if (dragging != 0) {
            invalidate()
            callback?.onRangeChanged(minValue, maxValue)
        }
        // Always true so the view keeps receiving the rest of the gesture after ACTION_DOWN.
        return true
    }
}
