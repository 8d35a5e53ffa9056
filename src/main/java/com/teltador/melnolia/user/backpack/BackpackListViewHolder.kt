/*
 * Binds one backpack row in one of three styles, picked by the tab constants in the companion
 * object. Active items show their description, their count as "x<num>", the expiry time and a
 * plain icon in dark text. Expired and used items hide the description and count views, show the
 * description as HTML in the name view, load the icon through loadTransformed, and show a status
 * badge, all in grey. The two grey styles differ only in the badge drawable and in the time shown:
 * expireTime for expired items, usedTime for used ones.
 */
package com.teltador.melnolia.user.backpack

import com.teltador.melnolia.appbase.biz.user.pojo.UserBackpackListItem
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.BackpackListAdapterBinding
import app.glide.loadImageWithListener
import app.glide.loadTransformed
import app.adapter.BaseViewHolder
import app.viewutil.setGone
import app.viewutil.setHtmlText
import app.viewutil.setVisible

class BackpackListViewHolder(val vb: BackpackListAdapterBinding) :
    BaseViewHolder<UserBackpackListItem>(vb.root) {
    /**
     * Left empty because the adapter's convert calls bindItem instead, since binding also needs
     * the tab type.
     */
    override fun bindData(item: UserBackpackListItem) {

    }

    fun bindItem(tabType: Int, item: UserBackpackListItem) {

        // A tabType other than 1, 2 or 3 changes no view, so a recycled row keeps whatever it
        // showed last.
        when (tabType) {
            TAB_TYPE_ING -> {
                vb.tvDesc.setVisible()
                vb.ivStatus.setGone()
                vb.tvNum.setVisible()
                vb.tvDesc.setText(item.desc)
                // For example, a num of 3 is shown as "x3".
                vb.tvNum.setText("x${item.num}")
                vb.tvName.setText(item.name)
                vb.ivIcon.loadImageWithListener(item.icon)
                vb.timeText.setText(item.expireTime)

                // The ARGB Long literals are turned into Int color values; alpha 0xFF makes each
                // color fully opaque.
                vb.tvName.setTextColor(0xFF313131.toInt())
                vb.tvDesc.setTextColor(0xFF786F89.toInt())
                vb.timeText.setTextColor(0xFF786F89.toInt())
            }

            TAB_TYPE_EXPIRED -> {
                vb.ivStatus.setVisible()
                vb.tvDesc.setGone()
                vb.tvNum.setGone()
                // In this style the description takes the name's place, rendered as HTML; a null
                // description becomes an empty string.
                vb.tvName.setHtmlText(item.desc ?: "")
                vb.timeText.setText(item.expireTime)
                vb.ivIcon.loadTransformed(item.icon)
                vb.ivStatus.setImageResource(R.drawable.user_backpack_list_icon_expire)

                vb.tvName.setTextColor(0xFF9C9C9C.toInt())
                vb.tvDesc.setTextColor(0xFF9C9C9C.toInt())
                vb.timeText.setTextColor(0xFF9C9C9C.toInt())
            }

            TAB_TYPE_USED -> {
                vb.ivStatus.setVisible()
                vb.tvDesc.setGone()
                vb.tvNum.setGone()
                vb.tvName.setHtmlText(item.desc ?: "")
                // The used tab shows when the item was used instead of when it expires.
                vb.timeText.setText(item.usedTime)
                vb.ivIcon.loadTransformed(item.icon)
                vb.ivStatus.setImageResource(R.drawable.user_backpack_list_icon_used)

                vb.tvName.setTextColor(0xFF9C9C9C.toInt())
                vb.tvDesc.setTextColor(0xFF9C9C9C.toInt())
                vb.timeText.setTextColor(0xFF9C9C9C.toInt())
            }
        }

    }

    companion object {
        // 背包列表的分类
        const val TAB_TYPE_ING = 1
        const val TAB_TYPE_EXPIRED = 2
        const val TAB_TYPE_USED = 3
    }
}
