package com.teltador.melnolia.recommend.home

import net.zalrelor.gm.srv.commonapi.RecommendTopMenu

/** Told when a top menu of the recommend tab is tapped and the page itself handles it. */
interface RecommendTopListener {
    fun onTopMenuClick(menu: RecommendTopMenu)
}
