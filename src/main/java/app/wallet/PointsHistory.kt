package app.wallet

/** Page of points log entries. Fields come with the screens that read them. */
class PointsHistory
