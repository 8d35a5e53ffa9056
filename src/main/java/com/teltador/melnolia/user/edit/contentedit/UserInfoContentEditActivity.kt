/*
 * Lets the user edit one text value and save it from the title-bar button. start puts the edit
 * type, a TextEditConfigure and a user id into the Intent, and initViews reads them back to apply
 * the hint, old text, height, length limit and single-line rule. submit sends the trimmed text to
 * the view model, as a remark for the "remark_name" type and as a user-info field otherwise. The
 * observers registered in initListener hide the loading state, then close the screen on success or
 * show the error.
 */
package com.teltador.melnolia.user.edit.contentedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.user.R
import com.teltador.melnolia.user.api.TextEditConfigure
import com.teltador.melnolia.user.databinding.ActivityUserInfoContentEditBinding
import app.common.KeyboardUtil
import app.common.ResourceUtils
import util.ext.showToast
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData
import toast.ToastUtil
import app.ui.showTopGradient
import app.viewutil.setVisible
import app.watcher.SimpleTextWatcher

class UserInfoContentEditActivity : BaseNativeActivity() {
    /**
     * Inflated on first access, so createConfig and initViews work on the same view tree.
     */
    private val binding by lazy {
        ActivityUserInfoContentEditBinding.inflate(LayoutInflater.from(this), null, false)
    }
    private val viewModel by lazy {
        ViewModelProvider(this).get(UserInfoContentEditVM::class.java)
    }
    /**
     * Assigned only in initViews from the "key_configure" extra, so reading it before then throws.
     */
    private lateinit var configure: TextEditConfigure
    /**
     * Read only for the "remark_name" edit type, and stays 0 when the extra is absent.
     */
    private var userId = 0L
    private lateinit var editType: String

    companion object {
        fun start(
            act: Activity, userId: Long = 0,
            editType: String, config: TextEditConfigure
        ) {
            // These extra keys must match the ones initViews reads back.
            val intent = Intent(act, UserInfoContentEditActivity::class.java).apply {
                putExtra("key_edit_type", editType)
                putExtra("key_configure", config)
                putExtra("key_userid", userId)
            }
            act.startActivity(intent)
        }
    }

    override fun createConfig(): StatusBarConfig {
        val config = StatusBarConfig(rootView = binding.root)
        val data = TitleBarData(
            text = ResourceUtils.getString(R.string.user_info_content_edit_save),
            textColor = ResourceUtils.getColor(com.teltador.melnolia.appbase.R.color.theme_color),
            clickListener = { submit() }
        )
        config.setTitleBar(data)
        return config
    }

    override fun initViews() {
        val data = intent.getSerializableExtra("key_configure")
        // A missing extra, or one of another type, shows a parameter error and finishes the
        // screen, returning before any view is set up.
        configure = (data as? TextEditConfigure) ?: run {
            ToastUtil.instance.showResourceLong(com.teltador.framework.ui.R.string.common_param_error)
            finish()
            return
        }
        // start always supplies this extra, so a launch made another way without it throws here.
        editType = intent.getStringExtra("key_edit_type")!!
        userId = intent.getLongExtra("key_userid", 0)
        setActionBarTitle(configure.title)
        binding.etContentInput.setHint(configure.inputHint)
        if (configure.oldContent != null) {
            binding.etContentInput.setText(configure.oldContent)
            // Puts the cursor after the old text; old text "abc" gives position 3.
            binding.etContentInput.setSelection(configure.oldContent!!.length)
        }
        // Only a positive inputHeight overrides the layout height, and the text then starts at the
        // top-left like a multi-line box.
        if (configure.inputHeight > 0) {
            binding.etContentInput.also {
                it.layoutParams.height = configure.inputHeight
                it.gravity = Gravity.START or Gravity.TOP
            }
        }
        // Collects the filters so the length and single-line rules can both apply; the EditText's
        // filters are replaced only when at least one was added.
        val filter = mutableListOf<InputFilter>()
        if (configure.maxInput > 0) {
            filter.add(InputFilter.LengthFilter(configure.maxInput))
            binding.tvInputIndex.setVisible()
        }
        if (configure.singleLine) {
            filter.add(SingleLineFilter())
        }
        if (filter.isNotEmpty()) {
            binding.etContentInput.filters = filter.toTypedArray()
        }
        binding.etContentInput.postDelayed({
            KeyboardUtil.toggleSoftInput(this, binding.etContentInput)
        }, 500)
    }

    override fun initArguments(bundle: Bundle?) {
        showTopGradient()
    }

    override fun initListener() {
        binding.etContentInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Shows typed length over the limit, so 12 characters with maxInput 30 shows
                // "12/30".
                val text = "${s.toString().length}/${configure.maxInput}"
                binding.tvInputIndex.text = text
            }
        })
        viewModel.getUserInfoResult().observe(this) {
            hideLoading()
            when (it) {
                is ApiResult.ApiError -> {
                    // An error keeps the screen open so the user can submit again.
                    showToast(it.error.message)
                }

                is ApiResult.ApiSuccess -> {
                    finish()
                    showToast(it.data.msg)
                }

                else -> {}
            }
        }
        viewModel.getRemarkResult().observe(this) {
            hideLoading()
            // A null remark result only hides loading, and any non-null value closes the screen.
            it?.also { finish() }
        }
    }

    private fun submit() {
        KeyboardUtil.hideSoftInput(this, binding.etContentInput)
        val text = binding.etContentInput.text.toString().trim()
        // The comparison uses the trimmed text, so adding only surrounding spaces counts as
        // unchanged. A null oldContent never matches, so even an empty entry sends a request.
        if (configure.oldContent == text) {
            finish()
            return
        }
        showLoading()
        when (editType) {
            "remark_name" -> viewModel.updateRemarks(text, userId)
            else -> viewModel.updateUserInfo(editType, text)
        }
    }

    override fun interceptBack(isBackAction: Boolean): Boolean {
        // Hides the keyboard before the default back handling runs.
        KeyboardUtil.hideSoftInput(this, binding.etContentInput)
        return super.interceptBack(isBackAction)
    }

    // Rejects any input that contains a line break
    class SingleLineFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Returning "" drops the whole inserted range when any of its characters is a newline,
            // pasted text included. Returning null accepts the source unchanged.
            for (i in start until end) {
                if (source[i] == '\n') return ""
            }
            return null // keep original
        }
    }
}
