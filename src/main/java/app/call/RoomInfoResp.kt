package app.call

/** Call room details. Fields come with the screens that read them. */
class RoomInfoResp
