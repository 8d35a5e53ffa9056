package app.wechat

import com.tencent.mm.opensdk.modelmsg.SendAuth

/** WeChat's answer to a login (auth) request. */
class AuthResultEvent(val authResp: SendAuth.Resp?)
