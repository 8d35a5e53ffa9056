package app.pay

/** The pay result the view models show (same shape as the third-party clients' result). */
typealias PayResult = ThirdPartyPayResult
