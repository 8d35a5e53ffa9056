/*
 * A single-choice list. The chosen position is kept in the adapter, and each row draws its check
 * icon by comparing its own position with it.
 */
package report

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import com.teltador.melnolia.appbase.repositories.report.pojo.ReportCategoryItemData
import com.teltador.melnolia.mix.R

/** The sub-reasons of a report reason; one can be picked. */
class ReportCategoryAdapter : BaseListAdapter<ReportCategoryItemData, ReportCategoryAdapter.Holder>(R.layout.adapter_report_sub_item) {
    /**
     * -1 while nothing is chosen.
     */
    private var selected = -1

    fun selectItem(position: Int) {
        val old = selected
        selected = position
        // Rebinding the old row clears its check; with no earlier choice, only the new row is
        // refreshed.
        if (old >= 0) notifyItemChanged(old)
        notifyItemChanged(position)
    }

    fun getSelectedCategory(): ReportCategoryItemData? = getItemOrNull(selected)

    override fun onBindViewHolder(holder: Holder, item: ReportCategoryItemData) {
        holder.bind(item)
        // The row's state comes from selected at bind time, so recycled rows still show the right
        // icon.
        holder.check.setImageResource(if (holder.bindingAdapterPosition == selected) R.drawable.report_icon_check else R.drawable.report_icon_uncheck)
    }

    class Holder(view: View) : BaseViewHolder<ReportCategoryItemData>(view) {
        val check: ImageView = view.findViewById(R.id.ivCheck)

        override fun bind(item: ReportCategoryItemData) {
            itemView.findViewById<TextView>(R.id.tvName).text = item.name
        }
    }
}
