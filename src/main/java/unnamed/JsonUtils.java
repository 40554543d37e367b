package unnamed;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import net.zenvora.jraw.legacy.models.Submission;

/**
 * Rebuilds models from the JSON text of their data node.
 */
public final class JsonUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private JsonUtils() {}

    public static Submission parseSubmission(String json) throws IOException {
        return new Submission(MAPPER.readTree(json));
    }
}
