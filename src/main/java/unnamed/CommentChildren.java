/*
 * Jackson-mapped record of a comment id and a list of AlbumImage items read from the JSON key "b";
 * unknown keys are ignored.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentChildren {
    @JsonProperty("id")
    private String id;

    @JsonProperty("b")
    private List<AlbumImage> children = new ArrayList<>();

    public String getId() {
        return id;
    }

    public List<AlbumImage> getChildren() {
        return children;
    }


}
