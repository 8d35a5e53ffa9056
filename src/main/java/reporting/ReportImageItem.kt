package reporting

/** A picture chosen for a report (path), or the add tile (isAppend). */
data class ReportImageItem(val path: String?, val isAppend: Boolean)
