package com.teltador.melnolia.recommend.home

import com.teltador.melnolia.appbase.repositories.recommend.pojo.TvWallBroadcastInfo
import com.teltador.melnolia.appbase.repositories.recommend.pojo.TvWallBroadcastListResp

interface TvWallCallback {
    /**
     * Both methods do nothing by default, so implementers override only what they need.
     */
    fun onBroadcastListResp(resp: TvWallBroadcastListResp) {}
    fun onBroadcastInfo(info: TvWallBroadcastInfo) {}
}
