/*
 * Vertical header for the recommend page that inflates its views into itself and serves as the
 * TvWallCallback; of the callbacks, only the guide response is acted on, and it is passed to the
 * guide view in the layout.
 */
package com.teltador.melnolia.recommend.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.teltador.melnolia.recommend.databinding.RecommendTopLayoutBinding
import com.teltador.melnolia.recommend.home.RecommendTopListener
import com.teltador.melnolia.recommend.home.TvWallCallback
import net.zalrelor.base.api.userguide.GetGuideInfoRsp
import net.zalrelor.gm.srv.commonapi.RecommendTopMenuRsp

/**
 * @desc: 推荐页头部，
 */
class RecommendTopLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), TvWallCallback {
    /**
     * The two-argument inflate adds the layout's views under this header rather than returning a
     * detached root.
     */
    private val binding =
        RecommendTopLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Stacks the inflated children top to bottom.
        orientation = VERTICAL
    }

    override fun setTopMenu(resp: RecommendTopMenuRsp) {
    }

    override fun setGuideInfo(resp: GetGuideInfoRsp) {
        // The guide view decides its own visibility and height from this same response.
        binding.ivGuide.setGuideInfo(resp)
    }

    override fun setListener(listener: RecommendTopListener) {
    }

    override fun refresh() {
    }

    override fun clear() {
    }
}
