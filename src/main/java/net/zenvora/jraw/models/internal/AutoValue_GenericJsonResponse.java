/*
 * Reads and writes a response object wrapping an optional "json" member decoded as
 * GenericJsonResponse.Inner. Reading keeps only that key, and writing leaves it out when it is
 * null, so a missing key and an explicit null both read back as null and are written back as
 * missing.
 */
package net.zenvora.jraw.models.internal;

import java.io.IOException;
import java.lang.reflect.Type;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

final class AutoValue_GenericJsonResponse extends $AutoValue_GenericJsonResponse {

  AutoValue_GenericJsonResponse(
      GenericJsonResponse.Inner json) {
    super(json);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<GenericJsonResponse> {
    private static final String[] NAMES = new String[] {
        "json"
    };
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<GenericJsonResponse.Inner> jsonAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // nullSafe makes a JSON null for "json" decode to null instead of reaching the Inner
      // adapter.
      this.jsonAdapter = adapter(moshi, GenericJsonResponse.Inner.class).nullSafe();
    }

    @Override
    public GenericJsonResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      GenericJsonResponse.Inner json = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            json = jsonAdapter.fromJson(reader);
            break;
          default:
          // Unknown keys are skipped whole, name and value, so the loop can move on to the next
          // name.
          reader.skipName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_GenericJsonResponse(
          json);
    }

    @Override
    public void toJson(JsonWriter writer, GenericJsonResponse object) throws IOException {
      writer.beginObject();
      // Read once into a local so the null check and the write see the same value.
      GenericJsonResponse.Inner json = object.getJson();
      if (json != null) {
        writer.name("json");
        jsonAdapter.toJson(writer, json);
      }
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
