package net.zenvevik.stubs

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO
import net.zenvevik.frameplayer.TestMedia

/**
 * Stand-in for the news API and the report upload endpoint, which cannot be reached here.
 *
 * A small working server on 127.0.0.1 (a free port unless one is given) that answers the app's
 * `apps/mobile/<name>.php` requests from its own data file (stubs/server/stub-data.json): paging, category / tag / sort
 * filters, article details with next / previous and related articles, notification topics kept per
 * `Deviceid`, the version check and the multipart upload, all computed from that data. It also
 * serves plain images and pages for the links in the data, an HLS stream of silence for each
 * `/media/` video and a live one under `/live/`. Paths in the data that start with "/" are
 * answered with this server's own address.
 */
class StubApiServer(dataFile: File = File("stubs/server/stub-data.json"), port: Int = 0) {

    /** One received part of a multipart upload. */
    class UploadPart(val name: String, val fileName: String?, val bytes: ByteArray)

    private val mapper = ObjectMapper()
    private val data = mapper.readTree(dataFile)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val topicsByDevice = mutableMapOf<String, ArrayNode>()

    /** Request paths with their query, in arrival order. */
    val requests = CopyOnWriteArrayList<String>()

    /** Each upload received, as its parts. */
    val uploads = CopyOnWriteArrayList<List<UploadPart>>()

    /** While above zero, each upload is answered with an error and the count goes down. */
    @Volatile
    var failingUploads = 0

    /** The oldest version that needs no update (the data's `min_version` unless a test sets another). */
    @Volatile
    var minVersion: String = data["min_version"].asText()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The API base URL, as `ApiModule.baseApiUrl()` names it. */
    val apiUrl: String get() = baseUrl + "api/"

    val uploadUrl: String get() = baseUrl + "api/upload.php"

    /** The live stream, as `LiveDetailsFragment` plays it. */
    val liveUrl: String get() = baseUrl + "live/live.m3u8"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, "text/plain", e.toString().toByteArray())
            }
        }
    }

    fun start(): StubApiServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        requests += exchange.requestURI.toString()
        val query = parseForm(exchange.requestURI.rawQuery)
        val form = if (exchange.requestMethod == "POST" && path != "/api/upload.php") {
            parseForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
        } else {
            emptyMap()
        }
        when {
            path.startsWith("/images/") -> send(exchange, 200, "image/png", image(path))
            path.startsWith("/pages/") -> send(exchange, 200, "text/html",
                "<html><body><h1>${path.substringAfterLast('/')}</h1></body></html>".toByteArray())
            path == "/api/upload.php" -> upload(exchange)
            // Every URL is played as HLS: a segment, else a playlist of this folder's two segments.
            path.startsWith("/media/") || path.startsWith("/live/") ->
                if (path.endsWith(".mp3")) send(exchange, 200, "audio/mpeg", TestMedia.segment)
                else send(exchange, 200, "application/vnd.apple.mpegurl",
                    TestMedia.playlist(live = path.startsWith("/live/")).toByteArray())
            else -> {
                val answer: JsonNode = when (path.removePrefix("/api/apps/mobile/")) {
                    "articles.php" -> mapper.valueToTree<ArrayNode>(articles(query).map(::listItem))
                    "topread.php" -> mapper.valueToTree<ArrayNode>(
                        articles().sortedByDescending { it["views"].asInt() }.take(10).map(::listItem))
                    "article.php" -> details(query)
                    "categories.php" -> data["categories"]
                    "schedule.php" -> mapper.createObjectNode().set("schedule", data["schedule"])
                    "homepage.php" -> mapper.createObjectNode().set("topics", data["topics"])
                    "live.php" -> data["live"]
                    "notifications.php" -> notifications(exchange.requestHeaders.getFirst("Deviceid") ?: "", form)
                    "version-force.php" -> versionCheck(form["version"] ?: "")
                    else -> return send(exchange, 404, "text/plain", "not found".toByteArray())
                }
                send(exchange, if (answer.isMissingNode) 404 else 200, "application/json",
                    mapper.writeValueAsBytes(absolute(answer)))
            }
        }
    }

    private fun articles(): List<JsonNode> = data["articles"].toList()

    /** Filters by `category_id` (one id or several, comma separated) and `tag`, sorts, then pages. */
    private fun articles(query: Map<String, String>): List<JsonNode> {
        var list = articles()
        query["category_id"]?.let { ids ->
            val wanted = ids.split(',').filter { it.isNotBlank() }.toSet()
            list = list.filter { it["category_id"].asText() in wanted }
        }
        query["tag"]?.let { tag -> list = list.filter { a -> a["tags"].any { it.asText().equals(tag, ignoreCase = true) } } }
        list = if (query["sort"] == "most_viewed") {
            list.sortedByDescending { it["views"].asInt() }
        } else {
            list.sortedByDescending { it["created"].asText() }
        }
        val perPage = query["per_page"]?.toInt() ?: return list.take(15)
        val page = query["page"]?.toInt() ?: 1
        return list.drop((page - 1) * perPage).take(perPage)
    }

    /** The list form of an article: `image` is a bare URL. */
    private fun listItem(article: JsonNode): ObjectNode {
        val item = mapper.createObjectNode()
        for (field in listOf("id", "title", "description", "category_id", "url", "created", "updated", "image",
            "source", "breaking_news", "description2")) {
            item.set<JsonNode>(field, article[field])
        }
        item.put("is_video", if (article.has("video")) 1 else 0)
        return item
    }

    /** Details of `id`; next and previous are the newer and the older article of the same filter. */
    private fun details(query: Map<String, String>): JsonNode {
        val article = articles().firstOrNull { it["id"].asText() == query["id"] } ?: return mapper.missingNode()
        val ordered = articles(query - "id" - "page" - "per_page" + ("per_page" to "1000"))
        val index = ordered.indexOfFirst { it["id"] == article["id"] }
        val node = listItem(article)
        node.set<JsonNode>("image", mapper.createObjectNode().put("url", article["image"].asText())
            .put("width", 800).put("height", 450)
            .put("description", article["description"].asText()).put("source", article["source"].asText()))
        node.set<JsonNode>("content", article["content"])
        node.set<JsonNode>("images", article["images"])
        article["video"]?.let { node.set<JsonNode>("video", it) }
        node.set<JsonNode>("navigation", mapper.createObjectNode().apply {
            set<JsonNode>("next", ordered.getOrNull(index - 1)?.takeIf { index > 0 }?.let(::listItem))
            set<JsonNode>("previous", ordered.getOrNull(index + 1)?.takeIf { index >= 0 }?.let(::listItem))
        })
        node.set<JsonNode>("related", mapper.valueToTree(articles()
            .filter { it["category_id"] == article["category_id"] && it["id"] != article["id"] }
            .take(5).map(::listItem)))
        node.set<JsonNode>("author", mapper.createObjectNode().put("name", article["author"].asText()))
        return node
    }

    /** GET lists this device's topics; POST sets `enabled` of `topic_id` for this device. */
    private fun notifications(deviceId: String, form: Map<String, String>): JsonNode {
        val topics = synchronized(topicsByDevice) {
            topicsByDevice.getOrPut(deviceId) { data["notification_topics"].deepCopy() }
        }
        form["topic_id"]?.let { id ->
            topics.filter { it["topicId"].asText() == id }
                .forEach { (it as ObjectNode).put("enabled", form["enabled"].toBoolean()) }
        }
        return mapper.createObjectNode().set("data", topics)
    }

    /** The prompt from the data when the posted version is older than its minimum, else null data. */
    private fun versionCheck(version: String): JsonNode {
        fun parts(v: String) = v.split('.').map { it.toIntOrNull() ?: 0 }
        val minimum = parts(minVersion)
        val given = parts(version)
        val older = minimum.indices.firstOrNull { given.getOrElse(it) { 0 } != minimum[it] }
            ?.let { given.getOrElse(it) { 0 } < minimum[it] } ?: false
        return mapper.createObjectNode().set("data", if (older) data["version_prompt"] else null)
    }

    private fun upload(exchange: HttpExchange) {
        val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val body = exchange.requestBody.readBytes()
        if (failingUploads > 0) {
            failingUploads--
            return send(exchange, 500, "application/json", """{"status":"error"}""".toByteArray())
        }
        val boundary = contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return send(exchange, 400, "text/plain", "no boundary".toByteArray())
        uploads += multipart(body, "--$boundary".toByteArray())
        send(exchange, 200, "application/json", """{"status":"ok"}""".toByteArray())
    }

    private fun multipart(body: ByteArray, delimiter: ByteArray): List<UploadPart> {
        val parts = mutableListOf<UploadPart>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val headerStart = start + delimiter.size + 2
            val next = indexOf(body, delimiter, headerStart)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), headerStart)
            val headers = String(body, headerStart, headerEnd - headerStart)
            val disposition = headers.lines().first { it.startsWith("Content-Disposition", ignoreCase = true) }
            parts += UploadPart(
                name = Regex("""name="([^"]*)"""").find(disposition)!!.groupValues[1],
                fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1),
                bytes = body.copyOfRange(headerEnd + 4, next - 2))
            start = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int =
        (from..data.size - pattern.size).firstOrNull { i -> pattern.indices.all { data[i + it] == pattern[it] } } ?: -1

    /** A solid image whose colour follows its name, so images tell apart. */
    private fun image(path: String): ByteArray {
        val picture = BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply {
            color = Color.getHSBColor((path.hashCode() and 0xff) / 255f, 0.5f, 0.8f)
            fillRect(0, 0, 160, 90)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
    }

    /** Turns the data's "/..." paths, and links to them in HTML, into this server's URLs. */
    private fun absolute(node: JsonNode): JsonNode {
        val text = mapper.writeValueAsString(node)
            .replace("\":\"/", "\":\"$baseUrl")
            .replace("href=\\\"/", "href=\\\"$baseUrl")
        return mapper.readTree(text)
    }

    private fun parseForm(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
