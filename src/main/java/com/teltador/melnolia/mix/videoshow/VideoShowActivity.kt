/*
 * Opens a full-screen player for one user's media list and delegates all playback to a
 * VideoShowFragment. start() packs a user, a media list and a start position into the intent, and
 * initViews reads the same three extras back, so the key strings in both places must stay in step.
 * initViews then forwards them to the fragment through its arguments bundle. The only control this
 * activity handles itself is the close button.
 */
package com.teltador.melnolia.mix.videoshow

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.activity.ActivityStack
import com.teltador.framework.core.activity.BaseNativeActivity
import app.statusbar.StatusBarConfig
import com.teltador.melnolia.appbase.biz.mix.pojo.JBMediaItem
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.mix.R
import com.teltador.melnolia.mix.databinding.VideoShowActivityBinding

class VideoShowActivity : BaseNativeActivity() {

    private val viewModel by lazy { ViewModelProvider(this).get(VideoShowVM::class.java) }

    /**
     * Lazy, so createConfig and initListener both get the same inflated binding; it is inflated
     * without a parent because StatusBarConfig receives binding.root as the content view.
     */
    private val binding by lazy {
        VideoShowActivityBinding.inflate(LayoutInflater.from(this), null, false)
    }

    override fun createConfig(): StatusBarConfig {
        val config = StatusBarConfig(contentView = binding.root)
        config.fitsStatusBar = false
        return config
    }

    override fun initArguments(bundle: Bundle?) {

    }

    override fun initViews() {
        // Despite its name, the "user_list" extra holds a single UserInfo, as put by start(). If
        // this extra or the list is missing or of another type, no fragment is added and only the
        // close button remains.
        val user = intent.getSerializableExtra("user_list") as? UserInfo ?: return
        val mediaList = intent.getSerializableExtra("list") as? ArrayList<JBMediaItem> ?: return
        val position = intent.getIntExtra("position", 0)

        val videoShowFragment = VideoShowFragment()
        videoShowFragment.arguments = Bundle().apply {
            putSerializable("user", user)
            putSerializable("list", mediaList)
            putInt("position", position)
            // The fragment's createConfigure reads this flag, and false is also its default when
            // the key is absent.
            putBoolean("attach_to_root", false)
        }
        // commitAllowingStateLoss still commits if the activity state was already saved, but the
        // added fragment may then be lost on restore.
        supportFragmentManager.beginTransaction().add(R.id.layoutMain, videoShowFragment).commitAllowingStateLoss()
    }

    override fun initListener() {
        binding.ivClose.setOnClickListener {
            finish()
        }
    }

    companion object {
        fun start(user: UserInfo, mediaList: ArrayList<JBMediaItem>, position: Int) {
            // With no current activity on ActivityStack, nothing is launched and the call is
            // silently dropped.
            val activity = ActivityStack.instance.currentActivity ?: return
            activity.startActivity(
                Intent(activity, VideoShowActivity::class.java)
                    .putExtra("user_list", user)
                    .putExtra("position", position)
                    .putExtra("list", mediaList)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
    }
}
