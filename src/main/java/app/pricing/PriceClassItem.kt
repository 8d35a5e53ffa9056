package app.pricing

data class PriceClassItem(
    @ud.c_2("id")
    val id: String,
    @ud.c_2("price")
    val price: Int,
    @ud.c_2("text")
    val text: String,
    @ud.c_2("is_selected")
    val canSelect: Boolean
)
