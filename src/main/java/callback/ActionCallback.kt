package callback

/** A confirmed action (e.g. the unfollow dialog's positive button). */
interface ActionCallback {
    fun onAction()
}
