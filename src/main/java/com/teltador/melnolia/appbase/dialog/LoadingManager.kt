package com.teltador.melnolia.appbase.dialog

/** Tracks whether a blocking reward or history dialog is on screen. */
object LoadingManager {
    @JvmField
    val instance: LoadingManager = this

    var isLoading = false
        private set

    var isDialogShowing = false
        private set

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun setDialogShowing(showing: Boolean) {
        isDialogShowing = showing
    }
}
