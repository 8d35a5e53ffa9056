package app.event

/** The own WeChat contact was saved. */
class WechatInfoChangedEvent
