/*
 * Reads system properties by reflection and runs a shell command to return its output; every
 * failure returns null. get() always hands out one shared instance.
 */
package app.device

import kotlin.concurrent.thread

/** System properties (android.os.SystemProperties) and the output of a shell command. */
class ShellProperties private constructor() {

    fun getProperty(key: String): String? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as? String
    } catch (e: Throwable) {
        null
    }

    fun exec(command: String): String? = try {
        val process = Runtime.getRuntime().exec(command)
        try {
            process.outputStream.close()
            // stderr is drained on a daemon thread, so a process that writes a lot of error output
            // cannot stall while stdout is being read.
            thread(isDaemon = true) {
                try {
                    process.errorStream.use { err -> val buf = ByteArray(1024); while (err.read(buf) >= 0) { } }
                } catch (e: Throwable) {
                }
            }
            // stdout is read to the end before waitFor; the finally block destroys the process on
            // success and on failure.
            process.inputStream.bufferedReader().use { it.readText() }.also { process.waitFor() }
        } finally {
            process.destroy()
        }
    } catch (e: Throwable) {
        null
    }

    companion object {
        private val shared = ShellProperties()

        @JvmStatic
        fun get(): ShellProperties = shared
    }
}
