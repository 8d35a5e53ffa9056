/*
 * Shows a dialog of report reasons for a target. `show` attaches it to the current activity from
 * `ActivityStack`, and only when that activity is an AppCompatActivity. `onCreateView` reads the
 * arguments, starts loading the categories and wires up the clicks and observers. Tapping a reason
 * has three outcomes: detail-type reasons open `ReportOthersActivity`, reasons with children open
 * `ReportSubActivity`, and leaf reasons are submitted at once. The `submitResult` and
 * `categoryResult` observers hide loading and either dismiss the dialog or show the error.
 */
package com.teltador.melnolia.mix.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.activity.ActivityStack
import com.teltador.baseutil.log.FMLog
import com.teltador.framework.core.fragment.BaseDialogFragment
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.report.pojo.ReportCategoryItemData
import com.teltador.melnolia.mix.R
import com.teltador.melnolia.mix.databinding.DialogReportReasonBinding
import app.adapter.BaseListAdapter
import reporting.ReportReasonAdapter
import toast.ToastUtil
import util.ext.showToast

/**
 * Description: ReportReasonDialog
 */
class ReportReasonDialog : BaseDialogFragment() {

    companion object {
        fun show(source: String, uid: Long, targetId: String) {
            FMLog.instance.info("ReportReasonDialog", "show $source, $uid, $targetId")
            val activity = ActivityStack.instance.currentActivity
            // When there is no current activity, or it is not an AppCompatActivity, the method
            // returns and no dialog is shown.
            val compat = (activity as? AppCompatActivity) ?: return
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putLong("uid", uid)
            bundle.putString("id", targetId)
            val reasonDialog = ReportReasonDialog().apply {
                arguments = bundle
            }
            reasonDialog.show(compat.supportFragmentManager, "ReportReasonDialog")
        }
    }

    private val binding: DialogReportReasonBinding by lazy {
        // Lazy, so `requireActivity` runs only on first access in `onCreateView`, after the
        // fragment is attached.
        DialogReportReasonBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
    }

    /**
     * view model
     */
    private val viewModel: ReportReasonVM by lazy {
        // Scoped to this dialog fragment rather than its host activity.
        ViewModelProvider(this).get(ReportReasonVM::class.java)
    }

    private var source: String = ""
    private var uid: Long = 0L
    private var targetId: String = ""

    private val adapter: ReportReasonAdapter = ReportReasonAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before the observers use `source`, `uid` and `targetId`; it also starts the
        // loading indicator and the category request.
        readArguments()
        observeData()
        return binding.root
    }

    private fun observeData() {
        binding.btnClose.setOnClickListener(::onCloseClick)
        binding.rvReason.adapter = adapter
        adapter.setOnItemClickListener(::onReasonItemClick)
        binding.btnBack.setOnClickListener(::onBackClick)
        viewModel.submitResult.observe(this) {
            hideLoading()
            when (it) {
                is ApiResult.ApiError -> {
                    showToast(it.error.message)
                }
                is ApiResult.ApiSuccess -> {
                    dismiss()
                    ToastUtil.showResource(R.string.report_data_submit_success)
                }
            }
        }
        viewModel.categoryResult.observe(this) {
            hideLoading()
            when (it) {
                is ApiResult.ApiError -> {
                    // If the categories fail to load, the dialog closes, since it has nothing to
                    // show.
                    dismiss()
                    showToast(it.error.message)
                }
                is ApiResult.ApiSuccess -> {
                    val result = it.data
                    val list = result?.data
                    // A success with a null body or a null list keeps the current adapter
                    // contents, but loading is still hidden.
                    if (list != null) {
                        adapter.setList(list)
                    }
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onReasonItemClick(baseAdapter: BaseListAdapter<*, *>, view: View, position: Int) {
        val reportImageItem = adapter.getItemOrNull(position) ?: return
        // A `reportDetail` of 1 means the reason needs the full text-and-image form, so the dialog
        // hands off to that screen and closes.
        if (reportImageItem.reportDetail == 1) {
            ReportOthersActivity.start(requireActivity(), source, reportImageItem, uid, targetId)
            dismiss()
        } else {
            // A reason with no children is a final choice and is submitted from the dialog itself,
            // which stays open until the result arrives.
            if (reportImageItem.child.isNullOrEmpty()) {
                submitReason(reportImageItem)
            } else {
                ReportSubActivity.start(requireActivity(), source, category = reportImageItem, uid = uid, id = targetId)
                dismiss()
            }
        }
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    private fun submitReason(item: ReportCategoryItemData) {
        showLoading()
        // The reason's name is sent as the report content, since this path collects no user text.
        viewModel.submitReport(source, item, targetUid = uid, targetId = targetId, content = item.name)
    }

    private fun readArguments() {
        source = arguments?.getString("source") ?: ""
        // Missing arguments fall back to an empty string or 0.
        uid = arguments?.getLong("uid") ?: 0L
        targetId = arguments?.getString("id") ?: ""
        showLoading()
        viewModel.loadReportCategory(source)
    }

}
