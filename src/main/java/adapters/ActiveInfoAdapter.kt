/*
 * Each card gets the logged-in account's avatar and nickname, read from AccountModel on every
 * bind. It then gets a rebuilt flex layout with one value-and-label view per data entry.
 */
package adapters

import app.account2.AccountModel
import app.glide.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.activeinfo.ActiveInfoData
import com.teltador.melnolia.user.activeinfo.adapter.UserActiveInfoListParamLayout
import com.teltador.melnolia.user.databinding.UserActiveInfoItemLayoutBinding

/** One card per ActiveInfoData: the own avatar and name over the data items (value above its name). */
class ActiveInfoAdapter : BaseQuickAdapter<ActiveInfoData?, BaseViewHolder>(R.layout.user_active_info_item_layout) {
    override fun convert(helper: BaseViewHolder, item: ActiveInfoData?) {
        val binding = UserActiveInfoItemLayoutBinding.bind(helper.itemView)
        val user = AccountModel.getUserInfo()
        binding.avatar.loadImage(user?.avatar)
        binding.nameText.text = user?.nickname.orEmpty()
        // Cleared first because the row view is recycled and would otherwise keep the previous
        // card's entries.
        binding.flexLayout.removeAllViews()
        // A null item or a null list leaves the layout empty.
        item?.datas?.forEach { data ->
            binding.flexLayout.addView(UserActiveInfoListParamLayout(helper.itemView.context).apply {
                setValueAndLabel(data.value_, data.name)
            })
        }
    }
}
