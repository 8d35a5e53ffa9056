/*
 * Works out how an ImageView scale type would size and place a drawable: the per-axis scale
 * factors, the left and top translation in view pixels, and which axis was fitted. Callers run
 * applyScaleType with the view and drawable sizes, then read the public properties, whose setters
 * are private. Results persist until the next call with non-zero sizes. Each branch starts from
 * the reset defaults and changes only what its mode needs.
 */
package image.scale

import android.widget.ImageView

/**
 * Scale Matrix Helper
 * 
 * Computes scale factors and offsets of a drawable inside an ImageView
 * for a given scaleType
 */
class ScaleMatrixHelper {
    
    /**
     * Left and top edges of the scaled drawable relative to the view; they are negative when the
     * drawable overflows and is cropped.
     */
    var offsetX: Float = 0f
        private set
    var offsetY: Float = 0f
        private set
    /**
     * True when the view width decided the uniform scale; false when the height did or when
     * nothing was scaled.
     */
    var widthScaled: Boolean = false
        private set
    var scaleX: Float = 1f
        private set
    var scaleY: Float = 1f
        private set
    private var scale: Float = 1f
    
    /**
     * Calculate scale offset and scale factors based on ScaleType
     * @param viewWidth ImageView width
     * @param viewHeight ImageView height
     * @param drawableWidth Drawable width
     * @param drawableHeight Drawable height
     * @param scaleType ImageView scaleType
     */
    fun applyScaleType(
        viewWidth: Float,
        viewHeight: Float,
        drawableWidth: Float,
        drawableHeight: Float,
        scaleType: ImageView.ScaleType
    ) {
        // A zero size returns before reset, so the previous results stay in place and nothing is
        // divided by zero.
        if (viewWidth == 0f || viewHeight == 0f || drawableWidth == 0f || drawableHeight == 0f) {
            return
        }
        
        reset()
        
        val left = (viewWidth - drawableWidth) / 2f
        val top = (viewHeight - drawableHeight) / 2f
        
        val drawableRatio = drawableWidth / drawableHeight
        val viewRatio = viewWidth / viewHeight
        
        val scaleYByHeight = viewHeight / drawableHeight
        val scaleXByWidth = viewWidth / drawableWidth
        
        when (scaleType) {
            ImageView.ScaleType.CENTER -> {
                offsetX = left
                offsetY = top
            }
            
            ImageView.ScaleType.CENTER_CROP -> {
                // A drawable with a wider aspect than the view overflows sideways once the heights
                // match. Example: view 100x100 and drawable 200x100 give ratio 2 > 1, scale 1 and
                // offsetX (100 - 200) / 2 = -50, cropping 50 px on each side.
                if (drawableRatio > viewRatio) {
                    scale = scaleYByHeight
                    widthScaled = false
                    scaleX = scaleYByHeight
                    scaleY = scaleYByHeight
                    offsetX = (viewWidth - drawableWidth * scaleYByHeight) / 2f
                } else {
                    scale = scaleXByWidth
                    widthScaled = true
                    scaleX = scaleXByWidth
                    scaleY = scaleXByWidth
                    offsetY = (viewHeight - drawableHeight * scaleXByWidth) / 2f
                }
            }
            
            ImageView.ScaleType.CENTER_INSIDE -> {
                // The drawable stays unscaled only when both sides are strictly smaller; a
                // drawable that matches the view on either side falls through to the fit branches,
                // which behave the same as FIT_CENTER.
                if (drawableWidth < viewWidth && drawableHeight < viewHeight) {
                    offsetX = left
                    offsetY = top
                } else if (drawableRatio > viewRatio) {
                    scale = scaleXByWidth
                    widthScaled = true
                    scaleX = scaleXByWidth
                    scaleY = scaleXByWidth
                    offsetY = (viewHeight - drawableHeight * scaleXByWidth) / 2f
                } else {
                    scale = scaleYByHeight
                    widthScaled = false
                    scaleX = scaleYByHeight
                    scaleY = scaleYByHeight
                    offsetX = (viewWidth - drawableWidth * scaleYByHeight) / 2f
                }
            }
            
            ImageView.ScaleType.FIT_CENTER -> {
                // Here the wider drawable is fitted by width instead. Example: view 100x100 and
                // drawable 200x100 give scale 0.5 and offsetY (100 - 50) / 2 = 25, centering it
                // vertically.
                if (drawableRatio > viewRatio) {
                    scale = scaleXByWidth
                    widthScaled = true
                    scaleX = scaleXByWidth
                    scaleY = scaleXByWidth
                    offsetY = (viewHeight - drawableHeight * scaleXByWidth) / 2f
                } else {
                    scale = scaleYByHeight
                    widthScaled = false
                    scaleX = scaleYByHeight
                    scaleY = scaleYByHeight
                    offsetX = (viewWidth - drawableWidth * scaleYByHeight) / 2f
                }
            }
            
            ImageView.ScaleType.FIT_START -> {
                // Same factors as FIT_CENTER but no offset, so the drawable stays at the top-left.
                if (drawableRatio > viewRatio) {
                    scale = scaleXByWidth
                    widthScaled = true
                    scaleX = scaleXByWidth
                    scaleY = scaleXByWidth
                } else {
                    scale = scaleYByHeight
                    widthScaled = false
                    scaleX = scaleYByHeight
                    scaleY = scaleYByHeight
                }
            }
            
            ImageView.ScaleType.FIT_END -> {
                // All of the leftover space becomes the offset, so the drawable sits against the
                // bottom or right edge.
                if (drawableRatio > viewRatio) {
                    scale = scaleXByWidth
                    widthScaled = true
                    scaleX = scaleXByWidth
                    scaleY = scaleXByWidth
                    offsetY = viewHeight - drawableHeight * scaleXByWidth
                } else {
                    scale = scaleYByHeight
                    widthScaled = false
                    scaleX = scaleYByHeight
                    scaleY = scaleYByHeight
                    offsetX = viewWidth - drawableWidth * scaleYByHeight
                }
            }
            
            ImageView.ScaleType.FIT_XY -> {
                // The axes scale independently to fill the view exactly, so there is no offset;
                // widthScaled marks the axis with the larger factor.
                scale = maxOf(scaleXByWidth, scaleYByHeight)
                widthScaled = scaleXByWidth > scaleYByHeight
                scaleX = scaleXByWidth
                scaleY = scaleYByHeight
            }
            
            else -> {
                // Scale to the view width without offsets
                scale = scaleXByWidth
                // In the platform enum the only type left for this branch is MATRIX.
                widthScaled = true
                scaleX = scaleXByWidth
                scaleY = scaleXByWidth
            }
        }
    }
    
    /**
     * Reset all scale values to default
     */
    fun reset() {
        // applyScaleType depends on this zeroing, since several branches assign one offset or
        // none.
        offsetX = 0f
        offsetY = 0f
        scaleX = 1f
        scaleY = 1f
        scale = 1f
        widthScaled = false
    }
}
