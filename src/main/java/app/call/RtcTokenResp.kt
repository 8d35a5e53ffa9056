package app.call

/** Token for joining calls. Fields come with the screens that read them. */
class RtcTokenResp
