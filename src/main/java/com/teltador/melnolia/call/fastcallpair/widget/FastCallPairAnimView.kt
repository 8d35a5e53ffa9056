/*
 * Draws a full-size diagonal gradient background with a large gradient circle centered below the
 * bottom edge, so only its top arc shows; the colors depend on the build type. onMeasure records
 * the size and derives the circle's diameter and center from the width. onDraw paints the
 * rectangle and then the circle with one shared Paint, swapping shaders between them.
 */
package com.teltador.melnolia.call.fastcallpair.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import app.utils.BuildConfigUtil

class FastCallPairAnimView : View {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object {

    }

    private var viewWidth = 0
    private var viewHeight = 0
    private var circleSize = 0f
    private var circleCenterY = 0f

    private val paint = Paint()

    /**
     * Built lazily on first draw from the width and height of the measure before it; a later size
     * change does not rebuild either gradient.
     */
    private val bgShader: LinearGradient by lazy {
        val fromColor: Int
        val toColor: Int
        if (BuildConfigUtil.instance.buildType == 2) {
            fromColor = 0xFFD0BCFF.toInt()
            toColor = 0xFFFFFFFF.toInt()
        } else {
            fromColor = 0xFFFFD3DB.toInt()
            toColor = 0xFFFFFFFF.toInt()
        }
        LinearGradient(
            0f,
            0f,
            viewWidth.toFloat(),
            viewHeight.toFloat(),
            fromColor,
            toColor,
            Shader.TileMode.CLAMP
        )
    }

    private val bottomCircleBgShader: LinearGradient by lazy {
        val fromColor: Int
        val toColor: Int
        if (BuildConfigUtil.instance.buildType == 2) {
            fromColor = 0xFFD0BCFF.toInt()
            toColor = 0x5CCBB8FF
        } else {
            fromColor = 0xFFFED9D9.toInt()
            toColor = 0xFFFFEEEE.toInt()
        }
        LinearGradient(
            0f,
            0f,
            viewWidth.toFloat(),
            viewHeight.toFloat(),
            fromColor,
            toColor,
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skips drawing until a nonzero measure has happened, which also keeps the lazy shaders
        // from being built with zero size.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return
        }

        paint.style = Paint.Style.FILL
        paint.shader = bgShader
        canvas.drawRect(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), paint)
        paint.shader = bottomCircleBgShader
        canvas.drawCircle(viewWidth / 2f, circleCenterY, circleSize / 2, paint)
        // Clears the shader so the shared Paint holds no gradient between draws.
        paint.shader = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Bottom circle size and position scale with the view width
        circleSize = (viewWidth * 494 / 360).toFloat()
        // With width 360 and height 640, the diameter is 494 and the center y is 640+247-143 =
        // 744, so the circle's top sits at 497 and 143 px show above the bottom edge; the products
        // are divided as integers before converting to float.
        circleCenterY = viewHeight + circleSize / 2 - (viewWidth * 143 / 360)
    }
}
