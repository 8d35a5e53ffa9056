package report

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.account2.AccountModel
import app.common.GsonUtil
import com.teltador.melnolia.appbase.biz.user.pojo.UserInfo
import com.teltador.melnolia.appbase.repositories.report.pojo.ReportCategoryItemData
import com.teltador.melnolia.mix.R
import com.teltador.melnolia.appbase.network.core.ApiResult
import com.teltador.melnolia.mix.report.ReportReasonVM
import com.teltador.melnolia.mix.report.ReportSubActivity
import com.teltador.melnolia.mix.report.ReportOthersActivity
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.DoubleUtils
import org.robolectric.util.ReflectionHelpers
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import server.userReports
import start.waitFor
import start.Screen

/** Reporting a user: a reason alone, the sub-reason form once filled in, and the backend stand-in's refusal of a self-report. */
@RunWith(RobolectricTestRunner::class)
class ReportTest {
    @Before fun setUp() {
        Screen.startServer()
        val view = StubServer.state.users[10001L]!!.view(true)
        AccountModel.updateUserInfoCache(GsonUtil.fromJson(view.toString(), UserInfo::class.java)!!, "token-10001")
    }
    @After fun tearDown() = StubServer.shutdown()

    /**
     * Flattens a view tree in pre-order, root first, recursing into every ViewGroup child.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    /**
     * Exact text match on any TextView; null when none shows that text.
     */
    private fun text(root: View, t: String) = views(root).firstOrNull { (it as? TextView)?.text == t }

    @Test
    fun reasonsLoadAndAReasonAloneIsReported() {
        val vm = ReportReasonVM()
        vm.loadReportCategory("user")
        // waitFor gives up after its timeout without failing, so a result that never arrives shows
        // up as the cast on the next line failing.
        waitFor { vm.categoryResult.value != null }
        // Throws if loading failed, since an ApiError is not an ApiSuccess.
        val reasons = (vm.categoryResult.value as ApiResult.ApiSuccess).data.data!!
        assertEquals(listOf("Spam", "Fraud", "Abuse"), reasons.map { it.name })
        // A user report carries the target uid and an empty targetId.
        vm.submitReport("user", reasons[0], targetUid = 10002, targetId = "", content = "Spam")
        waitFor { vm.submitResult.value != null }
        // single() also asserts that exactly one report was stored.
        val rec = StubServer.state.userReports.single()
        assertEquals("Spam" to 10002L, rec.category to rec.targetUid)
    }

    @Test
    fun reportingOneselfIsRefused() {
        val vm = ReportReasonVM()
        // The category is built by hand, so nothing is loaded first. Target 10002 is the logged-in
        // uid from setUp.
        vm.submitReport("user", ReportCategoryItemData(1, 0, "Spam"), targetUid = 10001, targetId = "", content = "Spam")
        waitFor { vm.submitResult.value != null }
        // Refused both ways: the caller sees an error and nothing is stored.
        assertTrue(vm.submitResult.value is ApiResult.ApiError)
        assertTrue(StubServer.state.userReports.isEmpty())
    }

    @Test
    fun theSubReasonFormChecksItsFieldsThenFiles() {
        // Two sub-reasons whose parent id (3) is the Abuse category's id.
        val abuse = ReportCategoryItemData(3, 0, "Abuse", 0, mutableListOf(ReportCategoryItemData(31, 3, "Insults"), ReportCategoryItemData(32, 3, "Threats")))
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportSubActivity::class.java)
            .putExtra("category", abuse).putExtra("source", "user").putExtra("uid", 10003L).putExtra("id", "")
        val activity = Robolectric.buildActivity(ReportSubActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // Runs the work queued during setup before any click.
        shadowOf(Looper.getMainLooper()).idle()
        // A submit with no sub-reason chosen.
        root.findViewById<View>(R.id.submitButton).performClick()
        (text(root, "Insults")!!.parent as View).performClick()
        // A sub-reason and a phone are set, but the content is still empty.
        root.findViewById<EditText>(R.id.phoneEdit).setText("13800000001")
        root.findViewById<View>(R.id.submitButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Neither of the earlier submits may have filed anything.
        assertTrue(StubServer.state.userReports.isEmpty())
        root.findViewById<EditText>(R.id.contentEdit).setText("rude words")
        root.findViewById<View>(R.id.submitButton).performClick()
        waitFor { StubServer.state.userReports.isNotEmpty() }
        val rec = StubServer.state.userReports.single()
        // subCategory holds the chosen sub-reason's name.
        assertEquals(listOf("Abuse", "Insults", "rude words"), listOf(rec.category, rec.subCategory, rec.content))
    }

    @Test
    fun aReasonWithDetailsNeedsTextAndAPictureThenFilesIt() {
        // Granted up front, so opening the picker asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportOthersActivity::class.java)
            .putExtra("category", ReportCategoryItemData(2, 0, "Fraud", 1)).putExtra("source", "moment").putExtra("uid", 10002L).putExtra("id", "2")
        val activity = Robolectric.buildActivity(ReportOthersActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Text only, no picture: this submit must file nothing (checked below).
        activity.findViewById<EditText>(R.id.etContent).setText("asked for money")
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        // Moves the picker's double-tap guard's last tap far into the past, so the next click is
        // not taken for a double tap.
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", -600_000L)
        // This click must open the picker, since the result listener called below is the one the
        // picker registers.
        activity.findViewById<RecyclerView>(R.id.rvImages).getChildAt(0).performClick()
        // Three known bytes let the upload be compared byte for byte.
        val shot = File.createTempFile("proof", ".png").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = shot.path; compressPath = shot.path }))
        // Lets the activity handle the picked file before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(StubServer.state.userReports.isEmpty())
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { StubServer.state.userReports.isNotEmpty() }
        val rec = StubServer.state.userReports.single()
        assertEquals(listOf("Fraud", "2", "asked for money"), listOf(rec.category, rec.id, rec.content))
        assertEquals(shot.readBytes().toList(), StubServer.state.files[rec.pictures.single().substringAfterLast("/files/")]!!.bytes.toList())
    }
}
