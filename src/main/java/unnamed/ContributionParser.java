package unnamed;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import net.zenvora.jraw.legacy.models.Comment;
import net.zenvora.jraw.legacy.models.Submission;

/**
 * Rebuilds a submission or a comment from the JSON of its data node, as stored in a Bundle.
 */
public class ContributionParser {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static Submission parseSubmission(String json) {
        return new Submission(readTree(json));
    }

    public static Comment parseComment(String json) {
        return new Comment(readTree(json));
    }

    private static JsonNode readTree(String json) {
        try {
            return MAPPER.readTree(json);
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a contribution's JSON", e);
        }
    }
}
