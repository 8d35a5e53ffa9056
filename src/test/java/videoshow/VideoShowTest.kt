/*
 * Drives the video tab, video show pages, own video upload and moment screens under Robolectric
 * against an in-process stub server, each test logging in as a fixed user id first. A test opens
 * screens through Screen, polls with until or waitFor for an activity, fragment or text, reaches
 * views by walking the view tree, then checks the screen or what the stub server recorded. Tests
 * needing particular data change StubServer.state or TempDataStore before the screen that reads it
 * opens.
 */
package videoshow

import com.teltador.melnolia.recommend.registerreward.RegisterRewardDialog
import android.Manifest
import android.graphics.Bitmap
import com.luck.picture.lib.config.SelectorProviders
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.GsonUtil
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import androidx.lifecycle.ViewModelProvider
import app.account2.AccountModel
import app.common.Md5
import com.luck.picture.lib.entity.LocalMedia
import com.netease.nimlib.sdk.stub.ImStubServer
import com.teltador.baseui.widget.rounderimageview.RoundedImageView
import com.teltador.core.axis.Axis
import com.teltador.melnolia.MainActivity
import com.teltador.melnolia.mix.api.IMixApiService
import com.teltador.melnolia.mix.videoshow.VideoShowActivity
import com.teltador.melnolia.mix.video.VideoPreviewActivity
import com.teltador.melnolia.mix.videoshow.VideoShowListActivity
import com.teltador.melnolia.mix.videoshow.moment.MomentListPreviewActivity
import com.teltador.melnolia.moment.api.ui.MomentImageLayout
import com.teltador.melnolia.user.edit.UserInfoEditActivity
import com.teltador.melnolia.video.home.VideoFragment
import com.teltador.melnolia.video.userlist.VideoUserListFragment
import com.teltador.melnolia.user.edit.UserInfoEditVM
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import server.StubServer
import server.userReports
import androidx.recyclerview.widget.RecyclerView
import start.Screen
import tempdata.TempDataStore
import start.logIn
import start.waitFor
import java.io.File

/** Video shows: the video tab's pages, one's own video show uploaded, moment media full screen, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class VideoShowTest {
    /**
     * Pending main-looper work runs first, then the IM stub and the cached IM login info are
     * cleared before the server starts, so each logIn begins with no IM login info left over.
     */
    @Before fun setUp() {
        shadowOf(Looper.getMainLooper()).idle()
        ImStubServer.reset()
        AccountModel.updateImLoginInfo(null)
        Screen.startServer()
    }

    @After fun tearDown() = StubServer.shutdown()

    /**
     * All texts in the current activity's window; with no activity, null is passed on to texts.
     */
    private fun Screen.texts() = texts(activity?.window?.decorView)

    /** Tom (10003) is due the new-user reward: its dialog opens over the home screen first, and he takes it. */
    private fun Screen.home() = launch(MainActivity::class.java.name).apply { if (dialog is RegisterRewardDialog) step("click:Get it free") }

    /**
     * Polls cond, settling 100 ms between checks, for at most about 5 s; it returns this Screen
     * even when cond never holds, so the assertions after it decide the outcome. A cond already
     * true costs no settle.
     */
    private fun Screen.until(cond: Screen.() -> Boolean): Screen {
        val end = System.currentTimeMillis() + 5000
        while (!cond() && System.currentTimeMillis() < end) settle(100)
        return this
    }

    /**
     * Pre-order list of v and every descendant, parent before children; a view that is not a
     * ViewGroup gives just [v].
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test fun videoTabOpensTheTappedUsersVideoPages() {
        logIn(10003)
        val s = Screen().home().step("click:Video")
        // A lambda, so every poll looks the VideoFragment and its view up again instead of holding
        // one captured early.
        val tab = { (s.activity as MainActivity).supportFragmentManager.fragments.first { it is VideoFragment }.view!! }
        s.until { "Mia" in texts(tab()) }
        val mia = views(tab()).first { (it as? TextView)?.text == "Mia" }
        // Climbs from Mia's label to the ancestor whose parent is the RecyclerView, her list row,
        // and clicks that row.
        generateSequence(mia) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        s.until { activity is VideoShowListActivity && texts().containsAll(listOf("Mia", "Video call")) }
        assertTrue(s.activity is VideoShowListActivity)
        assertTrue(s.texts().containsAll(listOf("Mia", "Video call")))
    }

    @Test fun videoTabFeedShowsItsUsersFullScreen() {
        logIn(10003)
        val s = Screen().home().step("click:Video")
        val tab = { (s.activity as MainActivity).supportFragmentManager.fragments.first { it is VideoFragment } }
        s.until { "Feed" in texts(tab().view) }
        val label = views(tab().view!!).first { (it as? TextView)?.text == "Feed" }
        // Clicks the nearest clickable ancestor of the Feed label; the sequence starts at the
        // label, so it may be the label itself.
        generateSequence(label) { it.parent as? View }.first { it.isClickable }.performClick()
        // The feed is a child fragment of VideoFragment; firstOrNull gives null until it exists,
        // and texts then receives null.
        val feed = { tab().childFragmentManager.fragments.firstOrNull { it is VideoUserListFragment }?.view }
        s.until { "Lily" in texts(feed()) }
        assertTrue(s.texts(feed()).containsAll(listOf("Lily", "Say hi")))
    }

    @Test fun ownVideoShowIsUploadedFromTheVideoPage() {
        logIn(10001)
        val s = Screen().home()
        Axis.getService(IMixApiService::class.java).toVideoShow(AccountModel.getUserInfo()!!, 0)
        s.until { activity is VideoShowActivity }.step("click:tvBtnUploadVideoShow").until { activity is UserInfoEditActivity }
        // Eight-byte temp file; its bytes are compared later with what the server stored.
        val video = File.createTempFile("show", ".mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)) }
        // Registers a frame at time 0 for the cacheDir file named by the MD5 hash of the video's
        // path, so the metadata retriever shadow has a bitmap for that data source.
        val copy = File(s.app.cacheDir, Md5.hash(video.path)).path
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource(copy), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // The activity-scoped UserInfoEditVM, whose save and delete results the test waits on.
        val vm = ViewModelProvider(s.activity as FragmentActivity)[UserInfoEditVM::class.java]
        shadowOf(s.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        s.settle(500).find("layoutVideoShow")!!.performClick()
        // Drains the started-activity queue: nextStartedActivity removes and returns one per call
        // until null, and count only makes the sequence run.
        generateSequence { shadowOf(s.app).nextStartedActivity }.count()
        // Hands the picked 3000 ms video straight to the picture selector's result listener.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = video.path; duration = 3000 }))
        waitFor(10000) { vm.videoShowSaveResult.value != null }
        // The stored file key is the URL part after the last /files/ and before any query, e.g.
        // /x/files/ab?t=1 gives ab.
        val url = StubServer.state.users[10001L]!!.info.getAsJsonObject("video_show")!!.get("video").asString
        val stored = StubServer.state.files[url.substringBefore('?').substringAfterLast("/files/")]!!
        assertEquals(video.readBytes().toList(), stored.bytes.toList())
        val del = { s.find("layoutVideoShow")!!.findViewById<View>(com.teltador.melnolia.user.R.id.ivBtnDel) }
        // Once the delete button shows, tapping the layout must open the preview; back is pressed
        // before delete is tapped.
        s.until { del().isShown }.step("click:layoutVideoShow")
        assertTrue(s.activity is VideoPreviewActivity)
        s.step("click:back")
        del().performClick()
        waitFor { vm.videoShowDeleteResult.value != null }
        assertTrue(StubServer.state.users[10001L]!!.info["video_show"] == null)
    }

    @Test fun momentPictureOpensTheFeedFullScreen() {
        logIn(10003)
        val s = Screen().home().step("click:Moment").until { "Tea with friends" in texts() }
        // Taps the first visible RoundedImageView sitting directly in a MomentImageLayout, in
        // pre-order.
        views(s.activity!!.window.decorView).first { it is RoundedImageView && it.parent is MomentImageLayout && it.isShown }.performClick()
        s.until { activity is MomentListPreviewActivity && "Lily" in texts() }
        assertTrue(s.activity is MomentListPreviewActivity)
        assertTrue("Lily" in s.texts())
    }

    @Test fun aMomentsSecondPictureOpensTheFeedAtThatPicture() {
        // Moment 4 gets a second image in the stub server's state before login, so the feed has
        // two pictures to choose from.
        StubServer.state.moments.map { it.asJsonObject }.first { it["id"].asInt == 4 }.getAsJsonArray("images").add(com.google.gson.JsonParser.parseString("""{"url": "/files/a1.png", "width": 64, "height": 64}"""))
        logIn(10003)
        val s = Screen().home().step("click:Moment").until { "Tea with friends" in texts() }
        // Index 1 is the second matching visible picture in pre-order; the preview's pager must
        // open on item 1.
        views(s.activity!!.window.decorView).filter { it is RoundedImageView && it.parent is MomentImageLayout && it.isShown }[1].performClick()
        s.until { activity is MomentListPreviewActivity && "Lily" in texts() }
        assertEquals(1, (s.find("vpMediaList") as androidx.viewpager2.widget.ViewPager2).currentItem)
    }

    @Test fun momentReportMenuFilesAReport() {
        logIn(10003)
        val s = Screen().home().step("click:Moment").until { "Tea with friends" in texts() }
        val text = views(s.activity!!.window.decorView).first { (it as? TextView)?.text == "Tea with friends" }
        // Long-presses the row holding the moment text, the ancestor whose parent is the
        // RecyclerView.
        generateSequence(text) { it.parent as? View }.first { it.parent is RecyclerView }.performLongClick()
        s.settle().step("click:Report").until { dialog != null && "Spam" in texts(dialog!!.window!!.decorView) }.step("click:Spam").settle(500)
        // single fails unless exactly one report was filed; it must name category Spam, uid 10001
        // and id 4.
        val rec = StubServer.state.userReports.single()
        assertEquals(Triple("Spam", 10001L, "4"), Triple(rec.category, rec.targetUid, rec.id))
    }

    @Test fun callAndSayHiAreRefusedBetweenSameSexUsers() {
        logIn(10001)
        val s = Screen().home()
        val mia = GsonUtil.fromJson(StubServer.state.users[10002L]!!.view(false).toString(), UserInfo::class.java)!!
        Axis.getService(IMixApiService::class.java).toVideoShow(mia, 0)
        s.until { activity is VideoShowActivity }.step("click:layoutButtonCall").step("click:vBtnSayHi")
        // Reads the latest toast's text from its custom view through the toast_text_tv id looked
        // up by name; a null at any step gives null.
        val toast = ShadowToast.getLatestToast()?.view?.let { v ->
            v.findViewById<TextView>(v.resources.getIdentifier("toast_text_tv", "id", v.context.packageName))?.text?.toString()
        }
        assertEquals(s.app.getString(com.teltador.melnolia.appbase.R.string.recommend_list_no_action_toast), toast)
        assertTrue(s.activity is VideoShowActivity)
    }

    @Test fun videoShowThumbnailTapPagesToIt() {
        logIn(10003)
        val s = Screen().home()
        val mia = GsonUtil.fromJson(StubServer.state.users[10002L]!!.view(false).toString(), UserInfo::class.java)!!
        Axis.getService(IMixApiService::class.java).toVideoShow(mia, 0)
        s.until { activity is VideoShowActivity }.settle(1000)
        val pager = s.activity!!.findViewById<androidx.viewpager2.widget.ViewPager2>(com.teltador.melnolia.appbase.R.id.vpMediaList)
        // until returns on timeout too, so the assertion below fails if the pager never reaches
        // item 1.
        s.step("click:ivPhoto#2").until { pager.currentItem == 1 }
        assertEquals(1, pager.currentItem)
    }

    @Test fun videoShowListWithoutUsersClosesAtOnce() {
        logIn(10003)
        TempDataStore.clear("video_show_list_user_list")
        // With the stored user list cleared, the launched list activity must already be gone when
        // launch returns.
        val s = Screen().launch(VideoShowListActivity::class.java.name)
        assertTrue(s.activity !is VideoShowListActivity)
    }
}
