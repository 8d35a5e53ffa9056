// Stand-in for the app's backend: /api/uploadFile (multipart) stores the file in memory and answers the URL it is served at (/files/<name>)
package server

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okio.Buffer

fun Router.fileRoutes() {
    post("/api/uploadFile", open = true) { r ->
        val boundary = r.header("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: return@post fail(400, "multipart needed")
        val fields = HashMap<String, String>()
        var file: Triple<String, ByteArray, String>? = null
        MultipartReader(Buffer().write(r.body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1).orEmpty()
                val filename = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                val bytes = part.body.readByteArray()
                if (filename != null) file = Triple(filename, bytes, part.headers["Content-Type"] ?: "application/octet-stream")
                else fields[name] = String(bytes, Charsets.UTF_8)
            }
        }
        val user = r.user ?: fields["token"]?.let { StubServer.state.userByToken(it) } ?: return@post fail(401, "login expired")
        val (filename, bytes, type) = file ?: return@post fail(400, "file needed")
        val url = StubServer.state.storeFile(filename.substringAfterLast('.', ""), bytes, type, user.uid)
        ok(mapOf("url" to url))
    }
}
