package net.zenvevik.apiclient

import java.io.IOException
import java.net.InetAddress

import kotlinx.coroutines.runBlocking

import net.zenvevik.json.FluidJsonException

import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    private val server = MockWebServer()
    private lateinit var client: ApiClient

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        client = ApiClient(server.url("/api/").toString(), OkHttpClient())
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun getSendsParametersAndHeadersAndParsesTheResponse() {
        server.enqueue(MockResponse().setBody("""[{"title": "A"}, {"title": "B"}]"""))
        val titles = runBlocking {
            client.get("apps/mobile/articles.php", mapOf("page" to "2", "tag" to "a b"), mapOf("Deviceid" to "d1")) { json ->
                json.array.map { it["title"].string }
            }
        }
        assertEquals(listOf("A", "B"), titles)
        val request = server.takeRequest()
        assertEquals("GET /api/apps/mobile/articles.php?page=2&tag=a%20b HTTP/1.1", request.requestLine)
        assertEquals("d1", request.getHeader("Deviceid"))
    }

    @Test
    fun postSendsFormBody() {
        server.enqueue(MockResponse().setBody("{}"))
        runBlocking {
            client.post("apps/mobile/notifications.php", body = formBody {
                value("topic_id", "t 1")
                value("enabled", true)
            }) { }
        }
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("application/x-www-form-urlencoded", request.getHeader("Content-Type"))
        assertEquals("topic_id=t%201&enabled=true", request.body.readUtf8())
    }

    @Test
    fun unparsableResponseFailsWithParseException() {
        server.enqueue(MockResponse().setBody("<html>"))
        server.enqueue(MockResponse().setBody("""{"data": {}}"""))
        assertThrows(ParseException::class.java) { runBlocking { client.get("a.php") { it } } }
        val e = assertThrows(ParseException::class.java) { runBlocking { client.get("a.php") { it["data"]["title"].string } } }
        assertTrue(e.cause is FluidJsonException)
    }

    @Test
    fun httpErrorStatusFailsTheCall() {
        server.enqueue(MockResponse().setResponseCode(500).setBody("{}"))
        assertThrows(IOException::class.java) { runBlocking { client.get("a.php") { it } } }
    }
}
