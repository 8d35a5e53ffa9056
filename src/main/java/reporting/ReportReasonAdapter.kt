/*
 * Lists report reasons as plain text rows, each showing its item's name.
 */
package reporting

import android.view.View
import android.widget.TextView
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import com.teltador.melnolia.appbase.repositories.report.pojo.ReportCategoryItemData
import com.teltador.melnolia.mix.R

/** The report reasons of the first step. */
class ReportReasonAdapter : BaseListAdapter<ReportCategoryItemData, ReportReasonAdapter.Holder>(R.layout.adapter_report_reason_item) {
    class Holder(view: View) : BaseViewHolder<ReportCategoryItemData>(view) {
        /**
         * The row layout's root must be a TextView, since itemView is cast to it directly.
         */
        override fun bind(item: ReportCategoryItemData) {
            (itemView as TextView).text = item.name
        }
    }
}
