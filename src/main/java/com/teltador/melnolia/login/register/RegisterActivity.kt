/*
 * Walks a freshly logged-in account through profile entry. The login response from the Intent
 * supplies the token and user id, and RegisterVM supplies random nicknames and avatars, uploads a
 * picked avatar and performs registration. LiveData observers push its results back into the
 * views. submit checks the nickname and age locally before calling register, and a successful
 * result completes the login in AccountModel with the entered values and opens the main screen.
 */
package com.teltador.melnolia.login.register

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.account2.AccountModel
import app.glide.loadImage
import app.net.http.HttpHelper
import app.picker.SelectionConfig
import app.statusbar.StatusBarConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.teltador.auth.EGender
import com.teltador.core.axis.Axis
import com.teltador.framework.core.activity.BaseNativeActivity
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.image.pictureselector.PictureSelectorHelper
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.appbase.repositories.login.pojo.ServerLoginResp
import com.teltador.melnolia.appbase.service.ICommonApiService
import com.teltador.melnolia.login.R
import com.teltador.melnolia.login.databinding.ActivityRegisterBinding
import java.util.Calendar
import toast.ToastUtil

/** Completes a new account's profile (gender, nickname, birthday, avatar) after its first login, then opens main. */
class RegisterActivity : BaseNativeActivity() {

    companion object {
        private const val KEY_LOGIN_RESP = "key_login_resp"
        private const val KEY_LOGIN_TYPE = "key_login_type"

        /**
         * The response goes in as a Serializable extra, which loginResp reads back.
         */
        fun start(activity: Activity, loginResp: ServerLoginResp, loginType: String) {
            val intent = Intent(activity, RegisterActivity::class.java)
            intent.putExtra(KEY_LOGIN_RESP, loginResp)
            intent.putExtra(KEY_LOGIN_TYPE, loginType)
            activity.startActivity(intent)
        }
    }

    private val binding by lazy { ActivityRegisterBinding.inflate(LayoutInflater.from(this), null, false) }

    private val viewModel by lazy { ViewModelProvider(this).get(RegisterVM::class.java) }

    /**
     * Non-null cast: opening this screen without the extra throws on first access.
     */
    private val loginResp by lazy { intent.getSerializableExtra(KEY_LOGIN_RESP) as ServerLoginResp }

    /**
     * Stays 0 until a birthday is picked; submit refuses any value of 0 or less.
     */
    private var age = 0

    override fun createConfig(): StatusBarConfig = StatusBarConfig(root = binding.root)

    override fun initViews() {
        // The account has no profile yet: requests until it is complete carry the login token.
        HttpHelper.setToken(loginResp.token)
        // Selects male by default; a new nickname and random avatar follow only if this differs
        // from the view model's current gender.
        updateGender(EGender.MALE)
        viewModel.randomNickname(fetchOnly = true)
    }

    override fun initListener() {
        binding.layoutMale.setOnClickListener { updateGender(EGender.MALE) }
        binding.tvBtnMale.setOnClickListener { updateGender(EGender.MALE) }
        binding.layoutFemale.setOnClickListener { updateGender(EGender.FEMALE) }
        binding.tvBtnFemale.setOnClickListener { updateGender(EGender.FEMALE) }
        binding.tvBtnRandom.setOnClickListener { viewModel.randomNickname() }
        binding.tvAge.setOnClickListener { pickBirthday() }
        binding.rivAvatar.setOnClickListener { pickAvatar() }
        binding.tvBtnComplete.setOnClickListener { submit() }

        viewModel.nicknameData.observe(this) { name ->
            name?.let { binding.etNicknameInput.setText(it) }
        }
        // A random avatar is shown only while nothing has been uploaded, so it never replaces an
        // uploaded one.
        viewModel.randomAvatarData.observe(this) { url ->
            if (viewModel.avatarUrl.isNullOrEmpty()) showAvatar(url)
        }
        // A null or empty URL means the upload failed; hideLoading closes the loading shown in
        // pickAvatar.
        viewModel.avatarUrlData.observe(this) { url ->
            hideLoading()
            if (url.isNullOrEmpty()) ToastUtil.showResourceLong(R.string.register_avatar_upload_failed) else showAvatar(url)
        }
        // Closes the loading shown by submit; only success and error results are acted on.
        viewModel.registerResult.observe(this) { result ->
            hideLoading()
            when (result) {
                is ApiResult.ApiSuccess -> onRegistered()
                is ApiResult.ApiError -> ToastUtil.showMessage(result.error.msg)
            }
        }
    }

    /**
     * The last URL shown in the avatar view, random or uploaded; used as the avatar when the view
     * model has no uploaded URL.
     */
    private var shownAvatar: String? = null

    private fun showAvatar(url: String?) {
        shownAvatar = url
        binding.rivAvatar.loadImage(url)
    }

    private fun updateGender(gender: EGender) {
        val changed = viewModel.gender != gender
        viewModel.gender = gender
        binding.ivMaleCheckTag.isSelected = gender == EGender.MALE
        binding.ivFemaleCheckTag.isSelected = gender == EGender.FEMALE
        binding.tvBtnMale.isSelected = gender == EGender.MALE
        binding.tvBtnFemale.isSelected = gender == EGender.FEMALE
        if (changed) {
            viewModel.randomNickname()
            if (viewModel.avatarUrl.isNullOrEmpty()) showAvatar(viewModel.pickRandomAvatar())
        }
    }

    private fun pickBirthday() {
        val now = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            var years = now.get(Calendar.YEAR) - year
            // Subtracts one when this year's birthday is still ahead, so a birthday next month
            // gives one year less than the difference in years. Calendar.MONTH and the picker's
            // month are both zero-based, so they compare directly.
            if (now.get(Calendar.MONTH) < month || (now.get(Calendar.MONTH) == month && now.get(Calendar.DAY_OF_MONTH) < day)) years--
            age = years
            binding.tvAge.text = getString(R.string.register_age_value, years)
        }, 2000, 0, 1).apply {
            // No future birthdays can be picked; picking today gives age 0, which submit rejects.
            datePicker.maxDate = now.timeInMillis
            trackDialog(this)
        }.show()
    }

    private fun pickAvatar() {
        PictureSelectorHelper.openPictureSelector(this, SelectionConfig(singleChoose = true).apply {
            enableCompress = true
            enableCrop = true
        }, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                val media = result?.firstOrNull() ?: return
                // Prefers the compressed file and falls back to the real path; with neither,
                // nothing is uploaded.
                val path = media.compressPath ?: media.realPath ?: return
                showLoading()
                viewModel.uploadAvatar(path)
            }

            override fun onCancel() {}
        })
    }

    private fun submit() {
        val name = binding.etNicknameInput.text.toString().trim()
        when {
            name.isEmpty() -> ToastUtil.showResourceLong(R.string.register_nickname_empty)
            age <= 0 -> ToastUtil.showResourceLong(R.string.register_age_empty)
            else -> {
                showLoading()
                // Falls back to uid 0 when the response carries no user info.
                val uid = loginResp.userInfo?.uid ?: 0L
                viewModel.register(uid, age, name, viewModel.avatarUrl ?: shownAvatar.orEmpty())
            }
        }
    }

    private fun onRegistered() {
        val info = loginResp.userInfo ?: UserInfo(0L)
        info.nickname = binding.etNicknameInput.text.toString().trim()
        info.age = age
        info.sex = viewModel.gender.value
        info.avatar = viewModel.avatarUrl ?: shownAvatar.orEmpty()
        // Completes the login on a copy of the response with the entered profile and hadInfo set
        // to 1, then opens main and closes this screen.
        AccountModel.onLoginSuccess(loginResp.copy(userInfo = info, hadInfo = 1))
        Axis.getService(ICommonApiService::class.java).toMain(this)
        finish()
    }
}
