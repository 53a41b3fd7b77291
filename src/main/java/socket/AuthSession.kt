/*
 * State is changed from two sides: by callers of connect, saveAccessToken and release, and by the
 * Listener's callbacks on OkHttp's threads. socket marks the current connection, and callbacks
 * from any earlier socket are ignored, so replacing a socket never reports a stale open or close.
 * pendingReconnect is answered at most once per connect, by that socket's first open or close.
 */
package socket

import app.network.ServerAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * The app's link to its devices: an OkHttp WebSocket to the relay. After the socket opens it logs
 * in with the access token (the first text message); device frames then go both ways as binary
 * messages. Received messages pass as Latin-1 Strings through [channel] to SocketReceiveLoop,
 * which cuts them into frames for [frameCallback]. One session for the whole app: [instance].
 */
class AuthSession {
    private val client = OkHttpClient()
    /**
     * SupervisorJob keeps the scope alive when one child fails; nothing here cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Null when no connection exists or is being made; it is set as soon as connect starts, before
     * the socket opens.
     */
    private var socket: WebSocket? = null
    /**
     * True only between the current socket's onOpen and its close or failure.
     */
    private var open = false
    /**
     * Kept across a close, so the next open logs in again without the caller's help.
     */
    private var token: String? = null

    /** Received messages, one char per byte. */
    val channel = Channel<String>(Channel.UNLIMITED)

    /** Each whole frame received. */
    @JvmField
    var frameCallback: ((ByteArray) -> Unit)? = null

    /** The start of a frame whose rest has not arrived yet. */
    @JvmField
    var pending: ByteArray? = null

    /** Told once whether the connect under way succeeded; cleared once it is answered. */
    @JvmField
    var pendingReconnect: ((Boolean) -> Unit)? = null

    @JvmField
    var lastAddress: String = ServerAddress.of(RELAY)

    @JvmField
    var lastListener: ((Boolean) -> Unit)? = null

    init {
        // The loop starts together with the session, so it reads the channel from the first
        // message on.
        scope.launch { SocketReceiveLoop(this@AuthSession).run() }
    }

    fun isConnected(): Boolean = open

    /** True when the link has dropped and can be opened again with [start]. */
    fun isReady(): Boolean = !open && token != null

    /** True while a connect is waiting for its answer. */
    fun isRunning(): Boolean = pendingReconnect != null

    /** Opens the link unless it is open or opening. */
    fun connect() {
        // A socket exists from the moment connect starts, so a connect that is already opening is
        // not started twice.
        if (socket == null) connect(lastAddress, null)
    }

    fun connect(address: String, listener: ((Boolean) -> Unit)?) {
        lastAddress = address
        lastListener = listener
        // A listener from an earlier connect that is still waiting is replaced here and never
        // answered.
        pendingReconnect = listener
        val old = socket
        open = false
        socket = client.newWebSocket(Request.Builder().url(address).build(), Listener())
        // The new socket becomes current before the old one is cancelled, so the old one's closing
        // callbacks find socket changed and are dropped.
        old?.cancel()
    }

    /** Opens the link again and tells listener whether it is up. */
    fun start(listener: (Boolean) -> Unit) = connect(lastAddress, listener)

    /** Gives up waiting for the connect to address. */
    fun stop(address: String?, listener: ((Boolean) -> Unit)?) {
        // Both must match the wait in progress, so one caller cannot cancel another's; the socket
        // itself stays open or opening.
        if (address == lastAddress && listener == pendingReconnect) pendingReconnect = null
    }

    /** Logs in with the user's access token (again after each reconnect). */
    fun saveAccessToken(address: String, accessToken: String) {
        lastAddress = address
        token = accessToken
        // When the link is not open yet, onOpen sends the stored token, so this call and connect
        // can come in either order.
        if (open) socket?.send(accessToken)
    }

    fun send(data: ByteArray) {
        // Nothing is sent when there is no socket.
        socket?.send(data.toByteString())
    }

    fun send(data: ByteString) {
        socket?.send(data)
    }

    fun write(data: ByteArray) = send(data)

    /** Raw bytes (an upload's chunks), unframed. */
    fun write(data: ByteString) = send(data)

    /** Drops what belonged to the device left: a cut-off frame and a pending connect. */
    fun release() {
        // Only per-device state is dropped; the socket, the token and the open flag stay.
        pending = null
        pendingReconnect = null
    }

    private fun answer(connected: Boolean) {
        val listener = pendingReconnect
        // Cleared before the listener runs, so a listener that calls connect again keeps its new
        // wait.
        pendingReconnect = null
        listener?.invoke(connected)
    }

    private inner class Listener : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (webSocket != socket) return
            open = true
            // The token goes out before answer, so a listener told true can send frames right
            // after the login.
            token?.let { webSocket.send(it) }
            answer(true)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            // In arrival order: the channel is unlimited, so this does not wait.
            runBlocking { CommandLogger(this@AuthSession, bytes.string(Charsets.ISO_8859_1)).run() }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // Replies to the relay's close with the same code so that the close completes and
            // onClosed follows.
            webSocket.close(code, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(webSocket)

        /**
         * Failure and close end the same way: not open, no socket, and false for a waiting
         * connect.
         */
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = closed(webSocket)

        private fun closed(webSocket: WebSocket) {
            if (webSocket != socket) return
            open = false
            // Clearing socket lets connect() open the link again.
            socket = null
            answer(false)
        }
    }

    companion object {
        const val RELAY = "ws://203.0.113.10:9889/ws"

        @JvmField
        val lazyInstance: Lazy<AuthSession> = lazy { AuthSession() }

        @JvmStatic
        val instance: AuthSession
            get() = lazyInstance.value
    }
}
