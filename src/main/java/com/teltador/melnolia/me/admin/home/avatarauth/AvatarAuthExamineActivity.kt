/*
 * Walks through pending avatar-auth checks one at a time, showing the user's details and two
 * images side by side. The fetched list is copied into infoList and its head becomes currentInfo,
 * which the pass and reject buttons send to the view model. Each successful result removes the
 * handled item, shows the next head, and refetches once the local list is empty. Every request
 * shows the loading indicator, and the matching observer hides it.
 */
package com.teltador.melnolia.me.admin.home.avatarauth

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.glide.loadImageWithListener
import app.ui.showTopGradient
import com.teltador.auth.EGender
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.util.TimeFormatUtil
import com.teltador.melnolia.me.admin.home.userinfoexamine.UserInfoExamineVM
import com.teltador.melnolia.me.databinding.AvatarAuthExamineActivityBinding
import toast.ToastUtil
import app.statusbar.StatusBarConfig
import app.statusbar.TitleBarData

class AvatarAuthExamineActivity : BaseNativeActivity() {

    private val bindingLazy by lazy {
        AvatarAuthExamineActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }
    val binding: AvatarAuthExamineActivityBinding
        get() = bindingLazy

    private val viewModelLazy by lazy {
        ViewModelProvider(this)[UserInfoExamineVM::class.java]
    }
    val viewModel: UserInfoExamineVM
        get() = viewModelLazy

    /**
     * Local mutable copy of the fetched list, trimmed as items are handled so the next head needs
     * no refetch.
     */
    private var infoList: MutableList<AvatarAuthExamineInfo>? = null
    private var currentInfo: AvatarAuthExamineInfo? = null

    override fun createConfig(): StatusBarConfig {
        val config = StatusBarConfig(rootView = binding.root)
        config.setTitleBar(TitleBarData("真人认证审核", backgroundColor = 0))
        return config
    }

    override fun initViews() {
        showTopGradient(this)
        showLoading()
        viewModel.getAvatarAuthList()
    }

    override fun initListener() {
        viewModel.avatarAuthList.observe(this) { data ->
            hideLoading()
            // A null list counts as a failed load, and infoList and currentInfo keep their
            // previous values.
            if (data == null) {
                ToastUtil.showText("数据加载失败")
                return@observe
            }
            infoList = data.toMutableList()
            if (data.isEmpty()) {
                currentInfo = null
                binding.indexLabel.text = ""
                binding.infoLabel.text = ""
                ToastUtil.showText("当前无未审核数据")
            } else {
                displayInfo(data.first())
            }
        }
        viewModel.passAvatarAuthResult.observe(this) { result ->
            hideLoading()
            if (result.status) {
                ToastUtil.showText("已通过")
                // Removes the element equal to the one carried back in the result, even if it is
                // not the head.
                infoList?.remove(result.data)
                infoList?.firstOrNull()?.let { displayInfo(it) }
                // If the last item was just removed, nothing new is displayed above and a fresh
                // list is requested, whose observer then resets the screen.
                loadIfListEmpty()
            } else {
                ToastUtil.showText("操作失败，请重试")
            }
        }
        viewModel.rejectAvatarAuthResult.observe(this) { result ->
            hideLoading()
            if (result.status) {
                ToastUtil.showText("已拒绝")
                infoList?.remove(result.data)
                infoList?.firstOrNull()?.let { displayInfo(it) }
                loadIfListEmpty()
            } else {
                ToastUtil.showText("操作失败，请重试")
            }
        }

        binding.passButton.setOnClickListener {
            currentInfo?.let {
                showLoading()
                viewModel.passAvatarAuthExamine(it)
            }
        }
        // Reasons 1 to 8 and 13 send only the code, while reason 9 also sends the typed text from
        // the input field.
        binding.reject1Button.setOnClickListener { submitReview(1) }
        binding.reject2Button.setOnClickListener { submitReview(2) }
        binding.reject3Button.setOnClickListener { submitReview(3) }
        binding.reject4Button.setOnClickListener { submitReview(4) }
        binding.reject5Button.setOnClickListener { submitReview(5) }
        binding.reject6Button.setOnClickListener { submitReview(6) }
        binding.reject7Button.setOnClickListener { submitReview(7) }
        binding.reject8Button.setOnClickListener { submitReview(8) }
        binding.reject9Button.setOnClickListener { submitReview(9, binding.input.text.toString()) }
        binding.reject13Button.setOnClickListener { submitReview(13) }
    }

    /**
     * With no currentInfo the call is ignored and no loading indicator appears.
     */
    fun submitReview(reason: Int, text: String = "") {
        currentInfo?.let {
            showLoading()
            viewModel.rejectAvatarAuthExamine(it, reason, text)
        }
    }

    /**
     * Refetches only for an existing, empty list, and a null list means no load has succeeded yet.
     */
    fun loadIfListEmpty() {
        if (infoList?.isEmpty() == true) {
            showLoading()
            viewModel.getAvatarAuthList()
        }
    }

    @SuppressLint("SetTextI18n")
    fun displayInfo(info: AvatarAuthExamineInfo) {
        currentInfo = info
        // One-based position in infoList: the second of five items shows 2/5, and an item missing
        // from the list gets indexOf -1, so it shows 0.
        val no = (infoList?.indexOf(info) ?: 0) + 1
        binding.indexLabel.text = "$no/${infoList?.size ?: 0}"
        // createTime is multiplied by 1000 before formatting, and only EGender.MALE.value gets the
        // male text, with every other value getting the female one.
        val builder = StringBuilder("名字:")
            .append(info.nickname)
            .append(";\n")
            .append("UID:")
            .append(info.uid)
            .append(";\n")
            .append("性别:")
            .append(if (info.sex == EGender.MALE.value) "男" else "女")
            .append(";\n")
            .append("年龄:")
            .append(info.age)
            .append(";\n")
            .append("创建时间:")
            .append(TimeFormatUtil.formatDate(info.createTime * 1000))
            .append(";\n\n")
            .append("对比分数:")
            .append(info.score)
            .append("; ")
        binding.infoLabel.text = builder.toString()
        // photo goes to the new image view and avatar to the old one, so the two can be compared.
        binding.newImage.loadImageWithListener(info.photo)
        binding.oldImage.loadImageWithListener(info.avatar)
    }
}
