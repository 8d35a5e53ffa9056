package start

import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import server.StubServer

/**
 * The start command (README): `mvn -B -ntp test -Dtest=Start -Dstart.steps='wait:500;click:agree'`.
 * Starts the backend stand-in, lets Robolectric create the Application from the manifest, launches the
 * launcher activity (or -Dstart.activity=<class> with -Dstart.extras=k=v,...) and runs the steps
 * (';'-separated, or one a line from standard input, or from the file or pipe -Dstart.input=<path>, when none
 * are given), printing the screen after each.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun run() {
        val steps = System.getProperty("start.steps")
        assumeTrue("run with -Dtest=Start", steps != null || System.getProperty("test") == "Start")
        val extras = System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }
            .associate { it.substringBefore('=') to it.substringAfter('=') }
        println("gallery: ${Gallery.offer(System.getProperty("start.media"))}")
        System.setProperty("robolectric.bindRealServices", "true")
        ShadowSettings.setCanDrawOverlays(true)
        val screen = Screen().apply { device = true }.launch(System.getProperty("start.activity"), extras).report("start")
        val input = System.getProperty("start.input")?.let { java.io.File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        val lines = steps?.split(';')?.asSequence() ?: input.lineSequence()
        for (step in lines.map { it.trim() }.filter { it.isNotEmpty() }) {
            try {
                screen.step(step)
            } catch (e: Exception) {
                println("step '$step' failed: " + if (e is Screen.StepFailed) e.message else "$e\n  " + e.stackTrace.take(12).joinToString("\n  "))
            }
            screen.report(step)
        }
        StubServer.shutdown()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            if (System.getProperty("start.steps") != null || System.getProperty("test") == "Start") {
                println("backend stand-in: ${Screen.startServer()}")
            }
        }
    }
}
