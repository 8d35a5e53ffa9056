package app.holder

/** A list row that pauses and resumes with its page. */
interface PageLifecycle {
    fun onPause()
    fun onResume()
}
