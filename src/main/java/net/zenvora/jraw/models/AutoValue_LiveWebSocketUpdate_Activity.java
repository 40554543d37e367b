/*
 * Converts LiveWebSocketUpdate.Activity, an active-user count with a fuzzed flag, to and from JSON
 * objects with Moshi. Reading skips unknown keys, and writing always emits both keys.
 */
package net.zenvora.jraw.models;

import java.io.IOException;
import java.lang.reflect.Type;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

final class AutoValue_LiveWebSocketUpdate_Activity extends $AutoValue_LiveWebSocketUpdate_Activity {
  AutoValue_LiveWebSocketUpdate_Activity(
      int usersActive,
      boolean isFuzzed) {
    super(
        usersActive,
        isFuzzed);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<LiveWebSocketUpdate.Activity> {
    /**
     * The count key is the camelCase usersActive, and each name's index is its case label in
     * fromJson.
     */
    private static final String[] NAMES = {
        "usersActive",
        "fuzzed"
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> usersActiveAdapter;

    private final JsonAdapter<Boolean> fuzzedAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Primitive int and boolean adapters are used because the fields cannot hold null, so
      // missing keys fall back to 0 and false in fromJson.
      usersActiveAdapter = adapter(moshi, int.class);
      fuzzedAdapter = adapter(moshi, boolean.class);
    }

    @Override
    public LiveWebSocketUpdate.Activity fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // These are the values used when a key is absent. For example, {"fuzzed":true} reads as
      // usersActive 0 with isFuzzed true.
      int usersActive = 0;
      boolean isFuzzed = false;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            usersActive = usersActiveAdapter.fromJson(reader);
            break;
          case 1:
            isFuzzed = fuzzedAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      return new AutoValue_LiveWebSocketUpdate_Activity(usersActive, isFuzzed);
    }

    @Override
    public void toJson(JsonWriter writer, LiveWebSocketUpdate.Activity value) throws IOException {
      writer.beginObject();
      writer.name("usersActive");
      usersActiveAdapter.toJson(writer, value.getUsersActive());
      writer.name("fuzzed");
      fuzzedAdapter.toJson(writer, value.isFuzzed());
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
