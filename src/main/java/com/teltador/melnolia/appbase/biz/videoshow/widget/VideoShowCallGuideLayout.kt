/*
 * Lays out a horizontal, vertically centred call-guide row and sets its button text from optional
 * button info.
 */
package com.teltador.melnolia.appbase.biz.videoshow.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.ResourceUtils
import app.viewutil.setHtmlText
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.user.pojo.VideoCallButtonInfo as VideoShowButtonInfo
import com.teltador.melnolia.appbase.databinding.VideoShowCallGuideLayoutBinding

class VideoShowCallGuideLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val binding: VideoShowCallGuideLayoutBinding

    init {
        val inflater = LayoutInflater.from(getContext())
        binding = VideoShowCallGuideLayoutBinding.inflate(inflater, this)

        gravity = Gravity.CENTER_VERTICAL
        orientation = LinearLayout.HORIZONTAL
    }

    fun setCallButtonInfo(info: VideoShowButtonInfo?) {
        // Without info, the default string is set as plain text. With info, the title is rendered
        // as HTML, and a null title falls back to the same default string, which then also goes
        // through setHtmlText.
        if (info == null) {
            binding.tvCallGuideButton.setText(R.string.video_show_call_guide_button)
        } else {
            binding.tvCallGuideButton.setHtmlText(
                    (info.title ?: ResourceUtils.getString(R.string.video_show_call_guide_button))
            )
        }
    }
}
