/*
 * Sends real OkHttp requests to a local com.sun HttpServer and checks the request headers it
 * records. send builds a client with HttpClientBuilder and a Dns that maps every host name to
 * loopback. A test can then pick the host name the interceptors see while the request still
 * reaches the local server. Three cases are covered: the headers added for one host name, a host
 * that gets none of them, and ConnectivityRetryInterceptor throwing NetworkException without
 * reaching the server when the shadowed ConnectivityManager has no active network.
 */
package com.garmin.health

import android.content.Context
import android.net.ConnectivityManager
import com.garmin.android.lib.networking.connectivity.NetworkConnectivityMonitor
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterceptorsTest {

    /**
     * Every access is synchronized because the server records headers on its own thread while the
     * test thread reads the list.
     */
    private val received = mutableListOf<Headers>()
    /**
     * Port 0 lets the system choose a free port, which is read back through server.address.port.
     * The server starts here and stops after each test.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            synchronized(received) { received.add(exchange.requestHeaders) }
            // A response length of -1 means no body, so the client's call finishes as soon as the
            // headers arrive.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    private fun send(host: String): Headers {
        val context = RuntimeEnvironment.getApplication()
        val client = HttpClientBuilder(context)
            .withDns(object : Dns { override fun lookup(hostname: String) = listOf(InetAddress.getLoopbackAddress()) })
            .withUserAgentVersion(7)
            .withUserCredentials("token", "secret", "key", "consumerSecret")
            .build()
        // execute blocks until the response arrives, and the handler stores the headers before it
        // replies, so the last entry belongs to this request.
        client.newCall(Request.Builder().url("http://$host:${server.address.port}/x").build()).execute().close()
        return synchronized(received) { received.last() }
    }

    @Test
    fun garminHostsGetVersionAgentAndOAuthHeaders() {
        // This host name gets the version, agent and OAuth headers, which otherHostsPassUntouched
        // shows that localhost does not.
        val headers = send("api.garmin.test")
        assertEquals("7", headers.getFirst("X-app-ver"))
        assertEquals("7", headers.getFirst("X-Garmin-Paired-App-Version"))
        assertEquals("Android", headers.getFirst("X-Garmin-Client-Platform"))
        val packageName = RuntimeEnvironment.getApplication().packageName
        // Only the prefix is checked: the package name followed by the separator. What comes after
        // it is not fixed here.
        assertTrue(headers.getFirst("User-Agent").startsWith("$packageName-Android-"))
        assertTrue(headers.getFirst("X-Garmin-User-Agent").startsWith("$packageName/"))
        val auth = headers.getFirst("Authorization")
        // auth is passed as the assertion message, so a failure prints the whole header.
        assertTrue(auth, auth.startsWith("OAuth ") && auth.contains("oauth_token=\"token\"") && auth.contains("oauth_signature="))
    }

    @Test
    fun retryInterceptorFailsFastWithoutNetwork() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network info is the condition under which the later call is expected
        // to fail without being sent.
        shadowOf(manager).setActiveNetworkInfo(null)
        // getStatus returns a fixed 200 response with an empty JSON object instead of making a
        // request.
        val monitor = NetworkConnectivityMonitor(context, getStatus = { HttpResponse2(200, body = "{}".toByteArray()) })
        try {
            val client = OkHttpClient.Builder()
                .addInterceptor(ConnectivityRetryInterceptor(monitor, Dispatchers.Unconfined))
                .build()
            // Waits, for at most five seconds, until the monitor has produced its first state,
            // before any call is made.
            runBlocking { withTimeout(5000) { monitor.observeState().first() } }
            // lets the interceptor's own collector take the state too
            Thread.sleep(100)
            val call = client.newCall(Request.Builder().url("http://localhost:${server.address.port}/x").build())
            // The empty list proves that the request never reached the server, so the exception
            // was raised before the request was sent.
            assertThrows(NetworkException::class.java) { call.execute() }
            assertTrue(received.isEmpty())
        } finally {
            // The monitor is stopped in finally, so it also stops when an assertion fails.
            monitor.stop()
        }
    }

    @Test
    fun otherHostsPassUntouched() {
        // localhost gets none of the added headers, yet Accept is still application/json, so the
        // client sets that header here as well.
        val headers = send("localhost")
        assertNull(headers.getFirst("X-app-ver"))
        assertNull(headers.getFirst("Authorization"))
        assertEquals("application/json", headers.getFirst("Accept"))
    }
}
