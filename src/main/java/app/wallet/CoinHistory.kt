package app.wallet

/** Page of coin log entries. Fields come with the screens that read them. */
class CoinHistory
