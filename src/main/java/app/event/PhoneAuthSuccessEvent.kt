package app.event

/** Phone verification succeeded; source tells which flow asked for it. */
class PhoneAuthSuccessEvent(val source: Int)
