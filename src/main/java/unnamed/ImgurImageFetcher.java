/*
 * Builds authorized GET requests for an image or an album's images under API_URL and runs them
 * synchronously on its own OkHttpClient. Jackson maps the JSON "data" member of each answer to
 * AlbumImage objects. A caller turns a link into an id, passes it to a build method, then hands
 * the request to a fetch method, which blocks the calling thread. A failed status or missing data
 * becomes ImgurImageRetrievalException, while network and parse failures surface as IOException.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lorvevan.buddha.zlegacy.exceptions.ImgurImageRetrievalException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads images and albums from the Imgur API. Its base URL is the system property
 * "imgur.base.url", the real API when unset.
 */
public class ImgurImageFetcher {

    /**
     * Read once when the class loads, so setting the property later has no effect. The value must
     * end with a slash because paths are appended directly to it.
     */
    static final String API_URL = System.getProperty("imgur.base.url", "https://api.imgur.com/3/");
    private static final String CLIENT_ID = "CLIENT_ID";

    private final OkHttpClient client = new OkHttpClient();
    private final ObjectMapper mapper = new ObjectMapper();

    @Inject
    public ImgurImageFetcher() {
    }

    public String getImageIdFromUrl(String url) throws ImgurImageRetrievalException {
        Matcher matcher = LinkResolver.IMGUR_PATTERN.matcher(url);
        if (!matcher.find()) {
            throw new ImgurImageRetrievalException();
        }
        // find() accepts a match anywhere in the url, and group 1 of LinkResolver.IMGUR_PATTERN is
        // returned as the id.
        return matcher.group(1);
    }

    public Request buildImageRequest(String imageId) {
        return buildRequest("image/" + imageId);
    }

    public Request buildAlbumRequest(String albumId) {
        return buildRequest("album/" + albumId + "/images");
    }

    public AlbumImage fetchImage(Request request) throws IOException, ImgurImageRetrievalException {
        return mapper.treeToValue(fetchData(request), AlbumImage.class);
    }

    public List<AlbumImage> fetchAlbumImages(Request request) throws IOException, ImgurImageRetrievalException {
        List<AlbumImage> images = new ArrayList<>();
        // Iterating a JsonNode walks the elements of an array and the field values of an object. A
        // scalar yields nothing, which gives an empty list.
        for (JsonNode image : fetchData(request)) {
            images.add(mapper.treeToValue(image, AlbumImage.class));
        }
        return images;
    }

    private Request buildRequest(String path) {
        return new Request.Builder()
                .url(API_URL + path)
                .header("Authorization", "Client-ID " + CLIENT_ID)
                .build();
    }

    /**
     * The "data" member of a successful answer.
     */
    private JsonNode fetchData(Request request) throws IOException, ImgurImageRetrievalException {
        // try-with-resources closes the response and its body on every path, including the throws.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new ImgurImageRetrievalException();
            }
            // string() reads the whole body into memory before it is parsed.
            JsonNode data = mapper.readTree(response.body().string()).get("data");
            if (data == null) {
                throw new ImgurImageRetrievalException();
            }
            return data;
        }
    }
}
