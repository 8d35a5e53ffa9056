package app.clickaction

/** One app-wide action run after every accepted click on the JB widgets. */
object ClickActionHolder {
    private var action: (() -> Unit)? = null

    fun getAction(): (() -> Unit)? = action

    fun setAction(action: (() -> Unit)?) {
        this.action = action
    }
}
