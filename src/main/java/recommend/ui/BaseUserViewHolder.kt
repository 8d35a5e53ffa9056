/*
 * Gives recommendation view holders the main tab id and tab id along with their RecommendData
 * binding.
 */
package recommend.ui

import app.adapter.BaseViewHolder
import android.view.View
import com.teltador.melnolia.appbase.repositories.recommend.pojo.RecommendData

abstract class BaseUserViewHolder(val mMainTabId: String, val mTabId: String, layout: View) :
    BaseViewHolder<RecommendData>(layout)
