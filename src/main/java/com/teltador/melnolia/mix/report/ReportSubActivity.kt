/*
 * Second step of a report: it reads a category plus source, uid and id from the extras that start
 * puts into the Intent, and lists that category's children for the user to pick one. On submit it
 * checks the choice, phone and content in turn, shows loading and passes them, with the paths of
 * the selected items, to ReportVM.report. The observer on reportResult hides loading and, on
 * success, closes the screen. initViews must assign category and source before the submit button
 * can work, since both are lateinit.
 */
package com.teltador.melnolia.mix.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.teltador.melnolia.appbase.repositories.report.pojo.ReportCategoryItemData
import com.teltador.melnolia.mix.R
import com.teltador.melnolia.mix.databinding.ActivityReportSubBinding
import app.common.KeyboardUtil
import androidx.core.content.IntentCompat as IntentHelper
import report.ReportCategoryAdapter
import reporting.ReportImageItem as ReportOptionItem
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import toast.ToastUtil
import app.ui.showTopGradient
import java.util.Collections

class ReportSubActivity : ReportBaseActivity() {
    private val categoryAdapter = ReportCategoryAdapter()
    /**
     * Inflated with no parent; createConfig hands its root to StatusBarConfig as the content view,
     * so binding is first touched there.
     */
    private val binding by lazy { ActivityReportSubBinding.inflate(LayoutInflater.from(this), null, false) }
    private val viewModel:ReportVM by lazy { ViewModelProvider(this).get(ReportVM::class.java) }
    private lateinit var source:String
    private var uid:Long = 0
    private var reportId = ""

    /**
     * Set in initViews; if the extra is missing the activity finishes, so later code never reads
     * it unset.
     */
    private lateinit var category: ReportCategoryItemData

    override fun createConfig(): StatusBarConfig {
        val config = StatusBarConfig(contentView = binding.root)
        config.backgroundColor = Color.WHITE
        val titleBarData = TitleBarData()
        titleBarData.title = getString(R.string.report_title)
        config.titleBarData = titleBarData
        return config
    }

    override fun initListener() {
        super.initListener()
        // Returning false means the scroll view still gets the touch, and any touch hides the
        // keyboard.
        binding.scrollView.setOnTouchListener { _, _ ->
            KeyboardUtil.hideSoftInput(this, binding.contentEdit); false
        }
        categoryAdapter.setOnItemClickListener { _, _, position ->
            categoryAdapter.selectItem(position)
        }
        // Checks run in order category, phone, content; the first failure shows its toast and
        // stops. Because of trim, whitespace-only input counts as empty.
        binding.submitButton.setOnClickListener {
            val data = categoryAdapter.getSelectedCategory()
            if (data == null) {
                ToastUtil.show(R.string.report_report_category_empty_tips)
                return@setOnClickListener
            }
            val phone = binding.phoneEdit.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show(R.string.report_phone_empty_tips)
                return@setOnClickListener
            }
            val content = binding.contentEdit.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show(R.string.report_content_empty_warn)
                return@setOnClickListener
            }
            showLoading()
            // mapNotNull drops items whose path is null, so only items with a path are sent.
            viewModel.report(source,category,data,uid,reportId,content,phone,selectedItems.mapNotNull { it.path })
        }

        //监听举报提交
        viewModel.reportResult.observe(this, Observer { result ->
            hideLoading()
            // On failure only the loading is hidden; the screen stays open so the user can submit
            // again.
            if (result.isSuccess()) {
                //结束
                finish()
                //提示
                ToastUtil.showResource(R.string.report_data_submit_success)
            }
        })
    }

    override fun initViews() {
        showTopGradient()
        // Without a category, finish is called and return leaves initViews, so nothing below runs.
        IntentHelper.getParcelableExtra(intent, "category", ReportCategoryItemData::class.java)?.also {
            category = it
        } ?: kotlin.run {
            finish()
            return
        }
        // Missing extras default to an empty string or 0.
        source = intent?.getStringExtra("source") ?: ""
        reportId = intent?.getStringExtra("id") ?: ""
        uid = intent?.getLongExtra("uid", 0L) ?: 0L
        categoryAdapter.setData(category.child)
        binding.categoryList.adapter = categoryAdapter
        // Limits the report text to 500 characters.
        binding.contentEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(500))
        // The item list starts with a single item built from null and true.
        adapter.setData(Collections.singletonList(ReportOptionItem(null,true)))
        binding.subCategoryList.adapter = this@ReportSubActivity.adapter
    }

    companion object {
        fun start(context:Context, source: String, category: ReportCategoryItemData, uid:Long, id:String) {
            context.startActivity(Intent(context, ReportSubActivity::class.java).apply {
                putExtra("category", category)
                putExtra("source", source)
                putExtra("uid", uid)
                putExtra("id", id)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }
    }
}
