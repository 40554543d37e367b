/*
 * Reads and writes a description object holding one key, "body_md", into the body of an
 * AutoValue_LabeledMultiDescription. The values of all other keys are read past and not kept.
 */
package net.zenvora.jraw.models.internal;

import java.io.IOException;
import java.lang.reflect.Type;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

final class AutoValue_LabeledMultiDescription extends $AutoValue_LabeledMultiDescription {

  AutoValue_LabeledMultiDescription(
      String body) {
    super(body);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<LabeledMultiDescription> {
    private static final String[] NAMES = new String[] {
        "body_md"
    };
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> bodyAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.bodyAdapter = adapter(moshi, String.class);
    }

    @Override
    public LabeledMultiDescription fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // If "body_md" is absent, body stays null and the constructor call below throws
      // NullPointerException("Null body") from the superclass check.
      String body = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            // A repeated "body_md" key overwrites the earlier value, so the last one wins.
            body = bodyAdapter.fromJson(reader);
            break;
          default:
          reader.skipName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_LabeledMultiDescription(
          body);
    }

    @Override
    public void toJson(JsonWriter writer, LabeledMultiDescription object) throws IOException {
      writer.beginObject();

      // Writing the key unconditionally pairs with fromJson, which cannot build an object without
      // it.
      writer.name("body_md");
      bodyAdapter.toJson(writer, object.getBody());
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
