package com.teltador.melnolia.appbase.biz.call

import com.netease.lava.nertc.sdk.NERtcCallbackEx

/** The app's RTC engine callback: every NERTC room event. */
interface RtcEventListener : NERtcCallbackEx
