package net.zenvora.jraw.websocket

import net.zenvora.jraw.JrawUtils
import net.zenvora.jraw.models.LiveWebSocketUpdate
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

/**
 * Parses each live-thread websocket frame into a LiveWebSocketUpdate and hands it to onUpdate.
 */
public abstract class LiveThreadListener(): WebSocketListener() {
    /** The Moshi adapter to use when parsing websocket messages */
    private val adapter = JrawUtils.moshi.adapter(LiveWebSocketUpdate::class.java)

    override fun onMessage(webSocket: WebSocket?, payload: ByteString?) {
        // Binary frames are decoded as UTF-8 and then handled like text frames.
        onMessage(webSocket, payload?.utf8())
    }

    override fun onMessage(ws: WebSocket?, text: String?) {
        // A null text is dropped without calling onUpdate.
        val message = text ?: return
        val update = adapter.fromJson(message)!!
        onUpdate(update)
    }

    /**
     * Invoked after a new [LiveWebSocketUpdate] was received
     */
    abstract fun onUpdate(update: LiveWebSocketUpdate)
}
