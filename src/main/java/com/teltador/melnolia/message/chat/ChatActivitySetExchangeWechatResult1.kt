/*
 * When called as a no-argument callback, opens the "/user/wechatEdit" route through AppRouter.
 */
package com.teltador.melnolia.message.chat

import app.router2.AppRouter

class ChatActivitySetExchangeWechatResult1 :
    Function0<Unit> {
    override fun invoke() {
        AppRouter.routeUrl("/user/wechatEdit")
    }
}
