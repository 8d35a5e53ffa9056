/*
 * A list row holding either a title header (type 1) or a task (type 2), built through the two
 * factory methods. equals and hashCode cover all five properties, so two rows are equal only when
 * every field matches, including titleIndex.
 */
package welfare

import app.adapter.ListItem
import net.zalrelor.base.api.taskcenter.TaskItem

class WelfareListItem(
        override val itemType: Int,
        val title: String?,
        val iconRes: Int = 0,
        val taskItem: TaskItem?,
        val titleIndex: Int = 0
) : ListItem {

    companion object {
        fun ofTitle(title: String, iconRes: Int, titleIndex: Int): WelfareListItem {
            // Title rows carry no taskItem.
            return WelfareListItem(1, title, iconRes, null, titleIndex)
        }

        fun ofTask(item: TaskItem): WelfareListItem {
            // Task rows get a null title, iconRes 0 and the default titleIndex 0.
            return WelfareListItem(2, null, 0, item)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WelfareListItem) return false

        if (itemType != other.itemType) return false

        if (title != other.title) return false

        if (iconRes != other.iconRes) return false

        // Task comparison relies on TaskItem's own equals.
        if (taskItem != other.taskItem) return false

        if (titleIndex != other.titleIndex) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded with multiplier 31, null fields adding 0 and Int overflow wrapping;
        // for ofTask with a task hash h the result is 1847042 + 31h.
        var result = itemType.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + iconRes.hashCode()
        result = 31 * result + (taskItem?.hashCode() ?: 0)
        result = 31 * result + titleIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "WelfareListItem(type=$itemType, title=$title, iconRes=$iconRes, taskItem=$taskItem, titleIndex=$titleIndex)"
    }


}
