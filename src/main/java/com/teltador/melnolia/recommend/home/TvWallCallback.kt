/*
 * Callback for the TV wall and top area views. Every method has an empty default body, so an
 * implementer overrides only the events it handles.
 */
package com.teltador.melnolia.recommend.home

import com.teltador.melnolia.appbase.repositories.recommend.pojo.TvWallBroadcastInfo
import com.teltador.melnolia.appbase.repositories.recommend.pojo.TvWallBroadcastListResp
import net.zalrelor.base.api.userguide.GetGuideInfoRsp
import net.zalrelor.gm.srv.commonapi.RecommendTopMenuRsp

interface TvWallCallback {
    fun onBroadcastListResp(resp: TvWallBroadcastListResp) {}
    fun onBroadcastInfo(info: TvWallBroadcastInfo) {}
    fun setTopMenu(resp: RecommendTopMenuRsp) {}
    fun setGuideInfo(resp: GetGuideInfoRsp) {}
    fun setListener(listener: RecommendTopListener) {}
    fun refresh() {}
    fun clear() {}
}
