/*
 * Lists intimacy users. Every row is an IntimacyViewHolder built from
 * AdapterIntimacyListItemBinding, and binding is skipped when the holder or the data is null.
 * removeUser finds an item by equality and removes it.
 */
package app.intimacy

import android.view.LayoutInflater
import android.view.ViewGroup
import com.teltador.melnolia.appbase.repositories.user.pojo.IntimacyUserListData
import com.teltador.melnolia.message.databinding.AdapterIntimacyListItemBinding
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder

class IntimacyListAdapter : BaseListAdapter<IntimacyUserListData, BaseViewHolder<IntimacyUserListData>>(mutableListOf()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<IntimacyUserListData> {
        val binding = AdapterIntimacyListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IntimacyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<IntimacyUserListData>?, data: IntimacyUserListData?) {
        if (holder == null) {
            return
        }
        if (data == null) {
            return
        }
        holder.bind(data)
    }

    fun removeUser(item: IntimacyUserListData) {
        // indexOf matches by equals and returns only the first match. An item not in the list
        // gives -1, so nothing is removed.
        val index = this.data.indexOf(item)
        if (index >= 0) {
            removeAt(index)
        }
    }
}
