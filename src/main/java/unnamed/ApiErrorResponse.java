/*
 * Jackson-mapped holder for an error reply whose "errors" value is a list of string lists; any
 * other JSON fields are skipped.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApiErrorResponse {

    @JsonProperty("errors")
    private List<List<String>> errors;

    public List<List<String>> getErrors() {
        return errors;
    }

}
