/*
 * Provides the detailed report form, where the user enters text and images for a chosen category.
 * `start` packs the category, source, uid and id into the intent, and `initViews` reads them back.
 * Submitting checks that the text is non-empty and that at least one image was chosen, shows
 * loading, and calls `ReportVM.report` with the non-null image paths. The `reportResult` observer
 * hides loading, then either shows the error or finishes the screen with a success toast. The
 * image list comes from `ReportBaseActivity`, which is why `initListener` calls `super` first.
 */
package com.teltador.melnolia.mix.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.report.pojo.ReportCategoryItemData
import com.teltador.melnolia.mix.R
import com.teltador.melnolia.mix.databinding.ActivityReportBinding
import androidx.core.content.IntentCompat
import reporting.ReportImageItem
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import toast.ToastUtil
import app.ui.showTopGradient
import util.ext.showToast
import java.util.Collections

/**
 * Description: report activity
 */
class ReportOthersActivity : ReportBaseActivity() {

    companion object {
        fun start(context: Context, source: String, category: ReportCategoryItemData, uid: Long, id: String) {
            val intent = Intent(context, ReportOthersActivity::class.java)
            // The category must be present, because `initViews` reads it back with `!!` and throws
            // otherwise.
            intent.putExtra("category", category)
            intent.putExtra("source", source)
            intent.putExtra("uid", uid)
            intent.putExtra("id", id)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


    /**
     * view binding
     */
    private val binding: ActivityReportBinding by lazy {
        // Inflated lazily on first use, which happens in `createConfig` when `binding.root`
        // becomes the content view.
        ActivityReportBinding.inflate(LayoutInflater.from(this), null, false)
    }

    /**
     * view model
     */
    private val viewModel: ReportVM by lazy {
        // Scoped to this activity, so the same ReportVM instance is returned for the activity's
        // lifetime.
        ViewModelProvider(this).get(ReportVM::class.java)
    }

    /**
     * category data
     */
    private lateinit var mCategory: ReportCategoryItemData

    /**
     * report source
     */
    private lateinit var mSource: String

    /**
     * target user uid
     */
    private var uid: Long = 0L

    /**
     * target id
     */
    private var targetId: String = ""

    /** activity integrated init */
    override fun initViews() {
        showTopGradient()
        // Throws a NullPointerException if the activity was started without the "category" extra,
        // as happens when `start` is bypassed.
        mCategory = IntentCompat.getParcelableExtra(intent, "category", ReportCategoryItemData::class.java)!!
        mSource = intent?.getStringExtra("source") ?: ""
        targetId = intent?.getStringExtra("id") ?: ""
        // A missing uid extra defaults to 0.
        uid = intent?.getLongExtra("uid", 0L) ?: 0L
        // The form starts with no images, only the add tile.
        adapter.setList(Collections.singletonList(ReportImageItem(null, true)))
        binding.rvImages.adapter = adapter
    }

    override fun createConfig(): StatusBarConfig {
        return StatusBarConfig(contentView = binding.root).apply {
            backgroundColor = Color.WHITE
            setTitleBar(TitleBarData(getString(R.string.report_title), iconRes = 0))
        }
    }

    /**
     * registers the submit click and the report result observer.
     */
    override fun initListener() {
        super.initListener()
        binding.btnSubmit.setOnClickListener(::onSubmitClick)
        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // it is active.
        viewModel.reportResult.observe(this) {
            hideLoading()
            when (it) {
                is ApiResult.ApiError -> {
                    showToast(it.error.message)
                }
                is ApiResult.ApiSuccess -> {
                    finish()
                    ToastUtil.showResource(R.string.report_data_submit_success)
                }
            }
        }
    }

    /**
     * submit report content
     */
    private fun onSubmitClick(view: View) {
        // The text is trimmed, so whitespace-only input counts as empty.
        val content = binding.etContent.text.toString().trim()
        when {
            TextUtils.isEmpty(content) -> {
                ToastUtil.showResourceLong(R.string.report_content_empty_tips)
                return
            }
            // The text check runs first, so with both missing only the content tip is shown.
            selectedItems.isEmpty() -> {
                ToastUtil.showResourceLong(R.string.report_image_empty_tips)
                return
            }
            else -> {
                showLoading()
                viewModel.report(
                    mSource,
                    mCategory,
                    targetUid = uid,
                    id = targetId,
                    content = content,
                    pictures = selectedItems.mapNotNull { it.path }
                )
            }
        }
    }
}
