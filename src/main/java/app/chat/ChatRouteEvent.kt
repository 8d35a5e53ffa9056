package app.chat

/** A chat route held back while fast-call pairing runs; the pairing screen asks before it opens. */
class ChatRouteEvent(val routeUrl: String)
