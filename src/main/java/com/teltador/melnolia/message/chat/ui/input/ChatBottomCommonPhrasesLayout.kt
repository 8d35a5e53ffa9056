/*
 * Shows the user's common phrases in a vertical panel with edit and add buttons, and turns taps on
 * rows into calls on mListener. Taps and child taps on a row go through onPhraseClick, which holds
 * back phrases still under review, while long presses forward the content in every case. Rows
 * arrive either from outside through setCommonPhrasesList or from CommonPhrasesModel when an
 * update event comes in. Event registration and the coroutine scope follow the window: attaching
 * registers, and detaching unregisters and cancels running loads.
 */
package com.teltador.melnolia.message.chat.ui.input

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.teltador.baseui.widget.JBTextView
import com.teltador.baseutil.log.FMLog
import com.teltador.melnolia.appbase.dialog.ContentEditDialog
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.message.MessageRepositories
import com.teltador.melnolia.appbase.repositories.message.pojo.CommonPhrasesData
import com.teltador.melnolia.message.R
import com.teltador.melnolia.message.commonphrases.CommonPhrasesModel
import com.teltador.melnolia.message.commonphrases.CommonPhrasesSettingActivity
import com.teltador.melnolia.message.commonphrases.CommonPhrasesUpdateEvent
import com.teltador.melnolia.message.databinding.ChatCommonPhrasesLayoutBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.adapter.BaseListAdapter
import app.ui.showDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtil

/**
 * Panel listing the user's common phrases with add and edit buttons. It reloads the list only when a
 * CommonPhrasesUpdateEvent arrives while attached.
 */
class ChatBottomCommonPhrasesLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Callback reached through mListener; each method gets only the phrase text, not its position
     * or data item.
     */
    interface PhraseListener {
        fun onPhraseLongClick(content: String)
        fun onPhraseClick(content: String)
    }

    var mListener: PhraseListener? = null
    private val binding: ChatCommonPhrasesLayoutBinding
    private val adapter = CommonPhrasesAdapter()
    private var detached = false
    /**
     * Created on first use. The SupervisorJob stops one failed load from cancelling the whole
     * scope. Detach cancels only the scope's children, so the same scope still works after the
     * view is attached again.
     */
    private val mainCs by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this as the parent inflates the layout's views straight into this LinearLayout.
        binding = ChatCommonPhrasesLayoutBinding.inflate(inflater, this)
        orientation = VERTICAL
        val emptyView = JBTextView(context)
        emptyView.text = "当前还没有设置常用语"
        emptyView.gravity = Gravity.CENTER
        emptyView.layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // The empty view fills its parent and is handed to the adapter for the case with no rows.
        adapter.setEmptyView(emptyView)
        binding.recyclerView.adapter = adapter
        binding.editButton.setOnClickListener {
            openSettings(it)
        }
        binding.addButton.setOnClickListener {
            showAddDialog()
        }
        // Row taps and taps on a row's child views share one handler, so both go through the
        // review check.
        adapter.setOnItemClickListener { adapter, view, position ->
            onPhraseClick(adapter, view, position)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onPhraseClick(adapter, view, position)
        }
        adapter.setOnItemLongClickListener { adapter, view, position ->
            onPhraseLongClick(adapter, view, position)
            // Returning true marks the long press as handled.
            true
        }
    }

    private fun openSettings(view: View) {
        // The cast needs the view's context to be an Activity; any other Context throws
        // ClassCastException here.
        CommonPhrasesSettingActivity.Launcher.start(context as Activity)
    }

    /**
     * The settings screen's add dialog: a saved phrase reloads the list through
     * CommonPhrasesUpdateEvent; on an error the dialog stays open with the typed text.
     */
    private fun showAddDialog() {
        val config = ContentEditDialog.Config(title = "常用语设置", inputHint = "请输入常用语内容", max = 100, showInputLen = true)
        ContentEditDialog(context, config, object : ContentEditDialog.OnConfirmListener {
            override fun onConfirm(dialog: ContentEditDialog, content: String) {
                // The request runs on the main dispatcher, so the toast or dismiss that follows
                // runs on the UI thread. If the view detaches first, this job is cancelled along
                // with the other children.
                mainCs.launch {
                    val result = MessageRepositories().addCommonPhrases(content)
                    if (result is ApiResult.ApiError) {
                        ToastUtil.instance.show(result.error.msg)
                    } else {
                        dialog.dismiss()
                        // The result of this refresh call is not used here; this panel's rows
                        // change only through setCommonPhrasesList or the update event.
                        CommonPhrasesModel.getCommonPhrasesList(true, true)
                    }
                }
            }
        }).showDialog()
    }

    private fun onPhraseClick(
        adapter: BaseListAdapter<*, *>,
        view: View,
        position: Int,
        ) {
        // A position with no item ends the handler without any feedback.
        val item = this.adapter.getItem(position) ?: return
        // A phrase under review is not sent: the user sees a long toast and the listener is never
        // called.
        if (item.isExamine()){
            ToastUtil.instance.showResourceLong(R.string.chat_common_phrases_in_review_tips)
            return
        }
        mListener?.onPhraseClick(item.content)
    }

    private fun onPhraseLongClick(
        adapter: BaseListAdapter<*, *>,
        view: View,
        position: Int,
        ) {
        val item = this.adapter.getItem(position) ?: return
        // Unlike a tap, a long press forwards the phrase even while it is under review.
        mListener?.onPhraseLongClick(item.content)
    }

    /**
     * Called only from onCommonPhrasesUpdate. A result that is not ApiSuccess leaves the current
     * rows as they are.
     */
    private fun getCommonPhrasesList(){
        FMLog.instance.debug(TAG, "getQuickSendMessageList")
        mainCs.launch {
            val result = CommonPhrasesModel.getCommonPhrasesList(false)
            if (result is ApiResult.ApiSuccess) {
                val list = result.data.list
                setCommonPhrasesList(list)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered only while attached, so update events reach the panel only during that time,
        // and the bus drops its reference on detach.
        EventBus.getDefault().register(this)
        detached = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonPhrasesUpdate(event: CommonPhrasesUpdateEvent){
        FMLog.instance.debug(TAG, "onCommonPhrasesUpdate")
        getCommonPhrasesList()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
        detached = true
        // Stops any load still running so that it cannot write into the adapter of a detached
        // view; the scope itself stays usable.
        mainCs.coroutineContext.cancelChildren()
    }

    fun setCommonPhrasesList(list: List<CommonPhrasesData>){
        // Replaces the current rows as a whole, so callers can fill the panel directly without
        // waiting for an update event.
        adapter.setNewData(list)
    }

    companion object {
        private const val TAG = "ChatQuickSendLayout"
    }

}
