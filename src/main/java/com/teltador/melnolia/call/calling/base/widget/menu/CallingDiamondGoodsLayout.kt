/*
 * Takes a BaseCallDiamondGoodsLayout declared as its first XML child and passes it the diamond
 * goods list from a call-finish reminder. The child is looked up once, after inflation. Updates
 * that arrive before onFinishInflate, or when the first child has a different type, are dropped
 * without notice.
 */
package com.teltador.melnolia.call.calling.base.widget.menu

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltador.melnolia.appbase.biz.im.custom.IMNtfCallFinishRemind
import com.teltador.melnolia.call.widget.BaseCallDiamondGoodsLayout

class CallingDiamondGoodsLayout : ConstraintLayout {

    /**
     * 钻石商品布局
     */
    private var diamondGoodsLayout: BaseCallDiamondGoodsLayout? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If there is no child at index 0 or it has another type, as? returns null instead of
        // throwing, and updateDiamondGoods then does nothing.
        diamondGoodsLayout = getChildAt(0) as? BaseCallDiamondGoodsLayout
    }

    /**
     * 更新钻石商品列表
     */
    fun updateDiamondGoods(finishRemind: IMNtfCallFinishRemind) {
        diamondGoodsLayout?.setDiamondGoodsList(finishRemind.diamondsGoodsList)
    }
}
