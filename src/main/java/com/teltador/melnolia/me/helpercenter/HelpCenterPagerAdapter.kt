/*
 * Shows each help center tab as one page. The constructor wraps every tab's questions in
 * HelpCenterQuestionItem objects keyed by tab index. onCreateViewHolder builds a ScrollView
 * holding one vertical LinearLayout, and onBindViewHolder refills that layout with one question
 * view per item, reusing the same item objects on every bind. getPageTitle supplies the tab's name
 * as the page title.
 */
package com.teltador.melnolia.me.helpercenter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import app.tabs.PageTitleProvider
import net.zalrelor.base.api.helpcenter.HelpCenterTab
import app.display.DimenUtil

class HelpCenterPagerAdapter(private val mTabList: List<HelpCenterTab>) :
    RecyclerView.Adapter<QuestionPageViewHolder>(), PageTitleProvider {
    companion object

    /**
     * Keys are positions 0 to size-1 in mTabList order, so this map lines up with getItemCount and
     * getPageTitle.
     */
    private val questionsByTab: MutableMap<Int, List<HelpCenterQuestionItem>> = mutableMapOf()

    init {
        mTabList.forEachIndexed { index, tab ->
            questionsByTab[index] = tab.questionList.map { HelpCenterQuestionItem(it) }
        }
    }

    fun createItemView(context: Context, item: HelpCenterQuestionItem): HelpCenterQuestionItemLayout {
        val itemView = HelpCenterQuestionItemLayout(context)
        itemView.setQuestion(item)
        return itemView
    }

    override fun onBindViewHolder(holder: QuestionPageViewHolder, position: Int) {
        val scrollView = holder.itemView as ScrollView
        val parentLayout: LinearLayout = scrollView.getChildAt(0) as LinearLayout
        // Holders are recycled, so the previous page's question views must be removed first, or
        // pages would stack their questions.
        parentLayout.removeAllViews()
        val layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        for (index in 0 until (questionsByTab[position]?.size ?: 0)) {
            val vm = questionsByTab[position]?.get(index) ?: continue
            val itemView = createItemView(holder.itemView.context, vm)
            itemView.mClick = {
                // scroll to the bottom when one of the lower items is clicked
                if (index >= 6) {
                    // Posting delays the scroll until after the pending layout pass, so it reaches
                    // the bottom of the content as measured after the click.
                    scrollView.post {
                        scrollView.fullScroll(View.FOCUS_DOWN)
                    }
                }
            }
            parentLayout.addView(itemView, layoutParams)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionPageViewHolder {
        val scrollView = ScrollView(parent.context)
        scrollView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val layout = LinearLayout(parent.context)
        // A 30dp bottom padding keeps the last question clear of the page's lower edge.
        layout.setPadding(0, 0, 0, DimenUtil.dpToPx(30))
        layout.orientation = LinearLayout.VERTICAL
        scrollView.addView(layout)
        return QuestionPageViewHolder(scrollView)
    }

    override fun getItemCount() = mTabList.size
    override fun getPageTitle(position: Int): CharSequence = mTabList[position].name
}
