package loading

/** A page that shows and hides a loading indicator. */
interface LoadingListener {
    fun showLoading()
    fun hideLoading()
}
