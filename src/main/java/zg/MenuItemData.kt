/*
 * Holds a menu entry whose mutable status marks it selected only at 1.
 */
package zg

data class MenuItemData(
    val id: String,
    val title: String,
    private var status: Int
) {
    fun isSelected() = status == 1

    fun setStatus(status: Int) {
        this.status = status
    }

    companion object
}
