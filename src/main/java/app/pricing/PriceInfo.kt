package app.pricing

/** The user's call and message prices. Fields come with the screens that read them. */
class PriceInfo
