package app.adapter

/** An item of a list with several view types: itemType picks the view type. */
interface ListItem {
    val itemType: Int
}
