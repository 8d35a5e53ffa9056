package app.visitme

/** Page of users who visited me. Fields come with the screens that read them. */
class VisitMeListResp
