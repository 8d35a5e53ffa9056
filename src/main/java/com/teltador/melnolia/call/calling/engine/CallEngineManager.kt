/*
 * Keeps one process-wide reference to the engine of the ongoing call: createEngine builds and
 * stores it, getCurrentEngine reads it back, and onCallFinish clears it. Callers get null before
 * the first call and after a call ends.
 */
package com.teltador.melnolia.call.calling.engine

import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.biz.call.pojo.CallConfigParam
import com.teltador.melnolia.appbase.biz.call.pojo.EnterCallParam
import callengine.CallEngine

object CallEngineManager {

    private var currentEngine: CallEngine? = null

    /**
     * Any previously stored engine is replaced without being told, so onCallFinish should run
     * before a new call is created.
     */
    fun createEngine(enterParam: EnterCallParam, configParam: CallConfigParam, pageName: String): NeteaseCallEngine {
        FMLog.instance.info("CallEngineManager", "createEngine cname=${enterParam.callId}")
        return NeteaseCallEngine(enterParam, configParam, pageName).also { currentEngine = it }
    }

    fun getCurrentEngine(): CallEngine? {
        FMLog.instance.info("CallEngineManager", "getCurrentEngine ${currentEngine?.engineState}")
        return currentEngine
    }

    fun onCallFinish() {
        FMLog.instance.info("CallEngineManager", "onCallFinish")
        currentEngine = null
    }
}
