// Stand-in for the Imgur and Streamable services, which cannot be reached here: a small local HTTP server on
// 127.0.0.1 that answers the Imgur API (image/{id}, album/{id}/images) and the Streamable API (videos/{code})
// from stubs/src/main/resources/media-standin/{imgur,streamable}.json, and serves plain placeholder PNGs for
// image paths. start() points the app at it through the system properties the app reads for its base URLs.
package com.lorvevan.buddha.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocalMediaServer {

    /** System property read by the app's ImgurImageFetcher. */
    public static final String IMGUR_API_PROPERTY = "imgur.base.url";
    /** System property read by the app's Streamable Retrofit base URL. */
    public static final String STREAMABLE_API_PROPERTY = "streamable.base.url";

    /** Image and video hosts of the seeded posts; redirectOutsideHosts() sends their URLs here. */
    private static final Set<String> MEDIA_HOSTS = new HashSet<>(Arrays.asList(
            "i.imgur.com", "imgur.com", "i.redd.it", "external-preview.redd.it", "v.redd.it",
            "cdn-cf-east.streamable.com", "cdn.streamable.com", "i.ytimg.com"));

    private static final Pattern IMGUR_IMAGE = Pattern.compile("^/imgur/3/image/([A-Za-z0-9]+)$");
    private static final Pattern IMGUR_ALBUM = Pattern.compile("^/imgur/3/album/([A-Za-z0-9]+)/images$");
    private static final Pattern STREAMABLE_VIDEO = Pattern.compile("^/streamable/videos/([A-Za-z0-9]+)$");
    private static final Pattern IMAGE_FILE = Pattern.compile("(?i)^/.+\\.(jpe?g|png|gif)$");
    private static final int PLACEHOLDERS = 3;

    private final ObjectMapper mapper = new ObjectMapper();
    private final HttpServer server;
    private final String baseUrl;
    private final JsonNode imgur;
    private final JsonNode streamable;

    private LocalMediaServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        imgur = mapper.readTree(resource("imgur.json"));
        streamable = mapper.readTree(resource("streamable.json"));
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the stand-in on a free port and sets the app's base URL properties to it. Call it before the
     * app's classes that read them are loaded.
     */
    public static LocalMediaServer start() throws IOException {
        LocalMediaServer media = new LocalMediaServer(0);
        System.setProperty(IMGUR_API_PROPERTY, media.baseUrl + "/imgur/3/");
        System.setProperty(STREAMABLE_API_PROPERTY, media.baseUrl + "/streamable/");
        return media;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Sends http(s) URLs of the media hosts (as written in the seeded posts, e.g. https://i.imgur.com/x.jpg)
     * to this server as http://127.0.0.1:PORT/i.imgur.com/x.jpg; other URLs keep the JVM's own handlers.
     * Once per JVM (URL.setURLStreamHandlerFactory).
     */
    public void redirectOutsideHosts() throws MalformedURLException {
        final URL httpContext = new URL("http://127.0.0.1/");
        final URL httpsContext = new URL("https://127.0.0.1/");
        URL.setURLStreamHandlerFactory(protocol -> {
            if (!protocol.equals("http") && !protocol.equals("https")) {
                return null;
            }
            final URL context = protocol.equals("http") ? httpContext : httpsContext;
            return new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (MEDIA_HOSTS.contains(url.getHost())) {
                        return new URL(httpContext, baseUrl + "/" + url.getHost() + url.getFile()).openConnection();
                    }
                    return new URL(context, url.toString()).openConnection();
                }
            };
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher matcher;
        try {
            if ((matcher = IMGUR_IMAGE.matcher(path)).matches()) {
                JsonNode image = imgur.path("images").get(matcher.group(1));
                if (image == null) {
                    sendImgurError(exchange, "Unable to find an image with the id, " + matcher.group(1));
                } else {
                    sendImgurData(exchange, image);
                }
            } else if ((matcher = IMGUR_ALBUM.matcher(path)).matches()) {
                JsonNode album = imgur.path("albums").get(matcher.group(1));
                if (album == null) {
                    sendImgurError(exchange, "Unable to find an album with the id, " + matcher.group(1));
                } else {
                    ArrayNode images = mapper.createArrayNode();
                    for (JsonNode id : album) {
                        images.add(imgur.path("images").get(id.asText()));
                    }
                    sendImgurData(exchange, images);
                }
            } else if ((matcher = STREAMABLE_VIDEO.matcher(path)).matches()) {
                JsonNode video = streamable.get(matcher.group(1));
                if (video == null) {
                    send(exchange, 404, "application/json", "{\"error\": \"Video not found\"}".getBytes(StandardCharsets.UTF_8));
                } else {
                    sendJson(exchange, 200, video);
                }
            } else if (IMAGE_FILE.matcher(path).matches()) {
                int placeholder = Math.floorMod(path.hashCode(), PLACEHOLDERS) + 1;
                send(exchange, 200, "image/png", resource("placeholder-" + placeholder + ".png"));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private void sendImgurData(HttpExchange exchange, JsonNode data) throws IOException {
        ObjectNode body = mapper.createObjectNode();
        body.set("data", data);
        body.put("success", true);
        body.put("status", 200);
        sendJson(exchange, 200, body);
    }

    private void sendImgurError(HttpExchange exchange, String error) throws IOException {
        ObjectNode body = mapper.createObjectNode();
        body.putObject("data").put("error", error);
        body.put("success", false);
        body.put("status", 404);
        sendJson(exchange, 404, body);
    }

    /** JSON with "{base}" in its texts replaced by this server's base URL. */
    private void sendJson(HttpExchange exchange, int status, JsonNode body) throws IOException {
        String text = mapper.writeValueAsString(body).replace("{base}", baseUrl);
        send(exchange, status, "application/json", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = LocalMediaServer.class.getResourceAsStream("/media-standin/" + name)) {
            if (in == null) {
                throw new IOException("missing stand-in resource media-standin/" + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Runs the stand-in on its own (port as the first argument, else a free one) until the process ends. */
    public static void main(String[] args) throws IOException {
        LocalMediaServer media = new LocalMediaServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Imgur API:      " + media.baseUrl + "/imgur/3/");
        System.out.println("Streamable API: " + media.baseUrl + "/streamable/");
    }
}
