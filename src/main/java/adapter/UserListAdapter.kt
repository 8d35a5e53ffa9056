/*
 * Each row shows one UserInfo and reports follow-button taps through the adapter's item-child
 * click listener. Holders are built from view binding in onCreateItemHolder, which replaces
 * BaseListAdapter's inflate-and-reflect path. convert hands each item to Holder.bind, which sets
 * every view of the row.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseListAdapter
import app.adapter.ItemViewHolder
import app.glide.loadImage
import app.viewutil.setVisibleIf
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.databinding.AdapterFollowersFansItemBinding

/** Rows of the follows/fans lists: avatar, name, age and sex, tags and the follow button (a child click). */
class UserListAdapter : BaseListAdapter<UserInfo, UserListAdapter.Holder>() {

    override fun onCreateItemHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(AdapterFollowersFansItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun convert(holder: Holder, item: UserInfo) = holder.bind(item)

    class Holder(private val binding: AdapterFollowersFansItemBinding) : ItemViewHolder(binding.root) {
        init {
            // Registered once per holder: ItemViewHolder sets the listener now and reads the row's
            // position only when tapped.
            addOnClickListener(R.id.btnFollow)
        }

        fun bind(user: UserInfo) {
            binding.rivAvatar.loadImage(user.avatar)
            // A remark name that is null or blank falls back to the nickname.
            binding.tvName.text = user.remarkName?.takeIf { it.isNotBlank() } ?: user.nickname
            binding.layoutAgeGender.setGenderAndAge(user.sex, user.age)
            binding.layoutAvatarAuth.setAuthStatus(user.avatarAuth == 1)
            // Null or blank parts are dropped, so one value shows without a separator and none
            // gives empty text; with both present the text is "city | occupation".
            binding.tvInfo.text = listOfNotNull(user.currentCity, user.occupation).filter { it.isNotBlank() }.joinToString(" | ")
            binding.tvDeclaration.text = user.declaration.orEmpty()
            binding.layoutBlackedTag.setVisibleIf(user.isBlackedUser())
            binding.ivUserOnlineTag.setVisibleIf(user.isOnline())
            binding.tvTagActiveRecently.setVisibleIf(user.isActiveRecently())
            binding.tvTagCallable.setVisibleIf(user.isCallable())
            binding.btnFollow.setUserInfo(user)
        }
    }
}
