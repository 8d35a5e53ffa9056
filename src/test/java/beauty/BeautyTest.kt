/*
 * Robolectric tests of BeautyActivity against a stub server. openAndSmooth moves the smoothing
 * slider and checks that FuBeautyManager's blur level follows before anything is saved. Each test
 * then saves, discards or drags a slider, and checks what DataCacheHelper keeps and what a
 * reopened screen shows.
 */
package beauty

import android.Manifest
import android.widget.SeekBar
import cache.DataCacheHelper
import com.teltador.melnolia.appbase.R
import com.teltador.melnolia.appbase.biz.beauty.BeautyData
import com.teltador.melnolia.appbase.biz.beauty.BeautyManager
import com.teltador.melnolia.faceunity.nama.ui.FaceUnityView
import com.teltador.melnolia.me.beauty.BeautyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import start.Screen

/** Beauty settings before a call: the panel drives the FaceUnity renderer and keeps what is saved. */
@RunWith(RobolectricTestRunner::class)
class BeautyTest {
    @Before fun setUp() {
        Screen.startServer()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    @After fun tearDown() = StubServer.shutdown()

    /**
     * The blur level expected after openAndSmooth, read by the test that saves it.
     */
    private var smooth = 0f

    private fun openAndSmooth(): Screen {
        val s = Screen().launch(BeautyActivity::class.java.name)
        val panel = s.activity!!.findViewById<FaceUnityView>(com.teltador.melnolia.me.R.id.faceUnityView)
        assertFalse(panel.isChanged())
        // The smoothing SeekBar is the second child of the panel's second child.
        val bar = (panel.getChildAt(1) as android.view.ViewGroup).getChildAt(1) as SeekBar
        // Moves 40 in whichever direction stays inside 0..100: 30 becomes 70, and 80 becomes 40.
        bar.progress = if (bar.progress < 50) bar.progress + 40 else bar.progress - 40
        // The slider maps to blur 0..6, so progress 70 gives 4.2.
        smooth = bar.progress * 6f / 100
        assertTrue(panel.isChanged())
        assertEquals(smooth, FuBeautyManager.getInstance().beautyParams!!.face.blurLevel, 0.01f)
        return s
    }

    private fun saved() = DataCacheHelper.getData(R.string.db_beauty_data, BeautyData::class.java)

    @Test fun changedBeautyIsAppliedAndSaved() {
        val s = openAndSmooth().step("click:Save")
        assertEquals(smooth, saved()!!.face.blurLevel, 0.01f)
        assertTrue(s.activity == null || s.activity!!.isFinishing)
    }

    @Test fun backWithUnsavedChangesAsksAndDiscards() {
        val before = saved()?.face?.blurLevel
        val kept = BeautyManager.getBeautyData().face.blurLevel
        // Going back with unsaved changes must open a confirm dialog rather than close the screen.
        val s = openAndSmooth().step("back")
        assertTrue(s.dialog != null)
        s.step("click:Discard")
        // Discard leaves both the saved value and BeautyManager's current value as they were
        // before opening.
        assertEquals(before, saved()?.face?.blurLevel)
        assertEquals(kept, BeautyManager.getBeautyData().face.blurLevel, 0.001f)
        assertTrue(s.activity == null || s.activity!!.isFinishing)
    }

    @Test fun aSliderDraggedIsSavedAndShownOnReopening() {
        // Settling lets layout run, so the slider has a position on screen.
        val s = Screen().launch(BeautyActivity::class.java.name).settle(1000)
        // This is a lambda because, after Save and relaunch, the slider belongs to a new activity.
        val whiten = { (s.activity!!.findViewById<FaceUnityView>(com.teltador.melnolia.me.R.id.faceUnityView).getChildAt(2) as android.view.ViewGroup).getChildAt(1) as SeekBar }
        val bar = whiten()
        val before = bar.progress
        val at = IntArray(2).also { bar.getLocationOnScreen(it) }
        // drag steps take dp, so pixel positions are divided by density: 300 px at density 2.0 is
        // 150 dp.
        val dp = s.app.resources.displayMetrics.density
        // The finger goes down on the Whiten slider's thumb, where it is drawn, and moves 60 dp right
        s.step("drag:@${(at[0] + bar.paddingLeft - bar.thumbOffset + bar.thumb.bounds.centerX()) / dp},${(at[1] + bar.height / 2) / dp}=60,0")
        val moved = bar.progress
        assertTrue("$before -> $moved", moved > before)
        s.step("click:Save").step("launch:${BeautyActivity::class.java.name}").settle(1000)
        assertEquals(moved, whiten().progress)
    }
}
