package app.adapter

/** An item of a list with several view types: itemType picks the view type. */
interface ListItem : com.chad.library.adapter.base.entity.MultiItemEntity {
    override val itemType: Int
}
