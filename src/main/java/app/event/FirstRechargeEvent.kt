package app.event

/** Posted after a first-recharge offer has been paid. */
class FirstRechargeEvent
