/*
 * Exposes the class names of the recommend and video fragments through IRecommendApiService. On
 * initService it registers a TaskRewardModel, which is built lazily on first use, so nothing is
 * created before that call.
 */
package com.teltador.melnolia.service

import androidx.annotation.Keep
import com.teltador.melnolia.recommend.api.IRecommendApiService
import com.teltador.melnolia.recommend.home.RecommendFragment
import com.teltador.melnolia.video.home.VideoFragment
import app.home.TaskRewardModel

@Keep
class RecommendApiService : IRecommendApiService {
    private val mTaskCompleteRewardModel: TaskRewardModel by lazy { TaskRewardModel() }

    override fun recommendFragmentName(): String = RecommendFragment::class.java.name

    override fun videoFragmentName(): String = VideoFragment::class.java.name

    override fun initService() {
        mTaskCompleteRewardModel.register()
    }
}
