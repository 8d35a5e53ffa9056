package app.pricing

data class SettingUserPriceInfo(
    @ud.c_2("title")
    val title: String,
    @ud.c_2("type")
    val type: Int,
    @ud.c_2("price")
    var price: String,
)
