package app.device

/** System properties (android.os.SystemProperties) and the output of a shell command. */
class ShellProperties private constructor() {

    fun getProperty(key: String): String? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as? String
    } catch (e: Throwable) {
        null
    }

    fun exec(command: String): String? = try {
        val process = Runtime.getRuntime().exec(command)
        process.inputStream.bufferedReader().use { it.readText() }.also { process.waitFor() }
    } catch (e: Throwable) {
        null
    }

    companion object {
        private val shared = ShellProperties()

        @JvmStatic
        fun get(): ShellProperties = shared
    }
}
