/*
 * bindDataFactory rebuilds one row per Item for the factory's BeautyData and snapshots that data
 * as JSON in saved. Slider moves write straight into the same data object and push it to the
 * renderer through onRendererPrepare. saved is the reference point: isChanged compares the current
 * JSON with it, saveSetting moves it forward and stores it, and detaching copies the Item fields
 * back from it.
 */
package com.teltador.melnolia.faceunity.nama.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import app.common.GsonUtil
import com.teltador.baseutil.db.CommonDBCache
import com.teltador.melnolia.faceunity.nama.R
import com.teltador.melnolia.appbase.biz.beauty.BeautyData
import com.teltador.melnolia.faceunity.nama.data.FaceUnityDataFactory

/** The beauty panel: one slider per beauty value of the bound factory; changes reach the renderer at once, are kept by saveSetting and undone when the panel goes unsaved. */
class FaceUnityView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * label is a string resource and max is the field's value at full slider. Progress 0..100 maps
     * linearly onto 0..max, so blur at progress 50 becomes 3.0.
     */
    private class Item(val label: Int, val max: Float, val get: (BeautyData) -> Float, val set: (BeautyData, Float) -> Unit)

    private val items = listOf(
        Item(R.string.fu_beauty_blur, 6f, { it.face.blurLevel }, { d, v -> d.face.blurLevel = v }),
        Item(R.string.fu_beauty_white, 1f, { it.face.colorLevel }, { d, v -> d.face.colorLevel = v }),
        Item(R.string.fu_beauty_red, 1f, { it.face.redLevel }, { d, v -> d.face.redLevel = v }),
        Item(R.string.fu_beauty_eye_bright, 1f, { it.face.eyeBright }, { d, v -> d.face.eyeBright = v }),
        Item(R.string.fu_beauty_eye_enlarge, 1f, { it.body.eyeEnlarging }, { d, v -> d.body.eyeEnlarging = v }),
        Item(R.string.fu_beauty_cheek_thin, 1f, { it.body.cheekThinning }, { d, v -> d.body.cheekThinning = v })
    )
    /**
     * Kept so rows can be removed on rebind and enabled or disabled together.
     */
    private val seekBars = mutableListOf<SeekBar>()
    private val btnExit = TextView(context).apply {
        setText(R.string.fu_beauty_exit)
        setTextColor(Color.WHITE)
        setBackgroundResource(R.drawable.shape_fu_beauty_exit_bg)
        gravity = Gravity.CENTER
        val density = resources.displayMetrics.density
        // Minimum size in dp converted to pixels: a height of 48 dp and a width of 88 dp become 96
        // and 176 px at density 2.
        minHeight = (48 * density).toInt()
        minWidth = (88 * density).toInt()
        setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
    }
    private var factory: FaceUnityDataFactory? = null
    private var saved: String? = null

    init {
        orientation = VERTICAL
        addView(btnExit)
        setBtnExitVisibility(false)
    }

    fun bindDataFactory(factory: FaceUnityDataFactory?) {
        this.factory = factory
        // Each bar sits in its own row, so removing the bar's parent removes the whole row; the
        // exit button, added in init, stays first.
        seekBars.forEach { removeView(it.parent as LinearLayout) }
        seekBars.clear()
        // With no factory or no data, the panel is left without sliders and the old snapshot stays
        // as it was.
        val data = factory?.beautyData ?: return
        saved = GsonUtil.toJson(data)
        items.forEach { item ->
            val row = LinearLayout(context)
            row.addView(TextView(context).apply { setText(item.label) })
            val bar = SeekBar(context).apply {
                max = 100
                // The stored value is scaled and truncated, so a blur of 1.5 gives 25. It is set
                // before the listener, so this initial value is not written back.
                progress = (item.get(data) / item.max * 100).toInt()
                setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // Runs for programmatic progress changes too, since fromUser is not
                        // checked.
                        item.set(data, progress * item.max / 100)
                        factory.onRendererPrepare()
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                })
            }
            row.addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            seekBars.add(bar)
            addView(row)
        }
    }

    fun setSeekBarIsClick(clickable: Boolean) {
        seekBars.forEach { it.isEnabled = clickable }
    }

    fun setBtnExitVisibility(visible: Boolean) {
        btnExit.visibility = if (visible) VISIBLE else GONE
    }

    fun setOnExitClickListener(listener: () -> Unit) {
        btnExit.setOnClickListener { listener() }
    }

    fun isChanged(): Boolean {
        val data = factory?.beautyData ?: return false
        return GsonUtil.toJson(data) != saved
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The factory's data is BeautyManager's cached one, which later calls use: a change not saved goes back
        val data = factory?.beautyData ?: return
        // Only the Item fields are restored from the snapshot; other BeautyData fields keep their
        // current values.
        GsonUtil.fromJson(saved, BeautyData::class.java)?.let { kept -> items.forEach { it.set(data, it.get(kept)) } }
        factory?.onRendererPrepare()
    }

    fun saveSetting() {
        val data = factory?.beautyData ?: return
        // Moving the snapshot forward makes isChanged false and keeps the new values when the
        // panel detaches.
        saved = GsonUtil.toJson(data)
        CommonDBCache.put(R.string.db_beauty_data, saved)
    }
}
