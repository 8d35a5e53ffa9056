/*
 * Adapts a list of InviteUser items to rows. Each row binding is inflated against the parent
 * without attaching, wrapped in an InvitedUserViewHolder, and all binding work is delegated to the
 * holder's bind. The backing list starts as an empty ArrayList.
 */
package invite.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltador.melnolia.me.databinding.InvitedUserListAdapterBinding
import net.zalrelor.base.api.invite.InviteUser
import app.adapter.BaseListAdapter
import java.util.ArrayList

class InvitedUserAdapter : BaseListAdapter<InviteUser, InvitedUserViewHolder>(ArrayList()) {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): InvitedUserViewHolder {
        val binding = InvitedUserListAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false);
        return InvitedUserViewHolder(binding);
    }

    override fun bindViewHolder(vh: InvitedUserViewHolder, data: InviteUser) {
        vh.bind(data);
    }
}
