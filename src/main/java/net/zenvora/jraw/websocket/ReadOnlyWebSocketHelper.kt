package net.zenvora.jraw.websocket

import okhttp3.WebSocket

/** Convenience class that exposes only the "close" methods of a WebSocket */
class ReadOnlyWebSocketHelper(private val ws: WebSocket) {
    /**
     * Gracefully closes this web socket. See [WebSocket.close]
     */
    public fun close(code: Int = CLOSE_CODE_DEFAULT): Boolean = ws.close(code, null)

    /**
     * Forces this web socket to close as soon as possible. See [WebSocket.cancel] It is preferred you use [close]
     * instead of this.
     */
    public fun forceClose() = ws.cancel()

    companion object {
        // 1000 is the WebSocket status code for a normal closure.
        public const val CLOSE_CODE_DEFAULT = 1000
    }
}
