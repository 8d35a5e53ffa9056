/*
 * Describes one goods item for exchanging points for diamonds, as its class comment says. Gson
 * maps the snake_case keys, such as point_price and give_diamonds, onto Int and String properties
 * with zero or empty defaults. icon is private but still counts in equals, hashCode and toString.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

/**
 * 积分兑换钻石的商品
 */
class Points2CoinsGoods(
        @SerializedName("id") val id: Long = 0L,
        @SerializedName("goods_id") val goodsId: String = "",
        @SerializedName("diamonds") val coins: Int = 0,
        @SerializedName("give_diamonds") val giveDiamonds: Int = 0,
        @SerializedName("point_price") val pointPrice: Int = 0,
        @SerializedName("icon") private val icon: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Points2CoinsGoods) return false

        if (id != other.id) return false
        if (goodsId != other.goodsId) return false
        if (coins != other.coins) return false
        if (giveDiamonds != other.giveDiamonds) return false
        if (pointPrice != other.pointPrice) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + goodsId.hashCode()
        // Int fields are added as they are, because an Int's hash is its own value. For example,
        // coins = 100 adds exactly 100 after the running result is multiplied by 31.
        result = 31 * result + coins
        result = 31 * result + giveDiamonds
        result = 31 * result + pointPrice
        result = 31 * result + icon.hashCode()
        return result
    }

    override fun toString(): String {
        return "Points2CoinsGoods(id=$id, goodsId=$goodsId, coins=$coins, give=$giveDiamonds, points=$pointPrice, icon=$icon)"
    }


}
