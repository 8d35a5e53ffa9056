package app.wechat

/** The message a WeChat mini program returned. */
class MiniProgramResultEvent(val extMsg: String)
