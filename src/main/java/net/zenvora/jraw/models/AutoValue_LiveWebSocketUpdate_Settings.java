/*
 * Converts LiveWebSocketUpdate.Settings, which carries a description, a title, an nsfw flag and a
 * resources string, to and from JSON objects with Moshi. The constructor resolves one delegate per
 * key. fromJson matches each key by its index in NAMES and skips the rest, and toJson writes all
 * four keys in NAMES order.
 */
package net.zenvora.jraw.models;

import java.io.IOException;
import java.lang.reflect.Type;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

final class AutoValue_LiveWebSocketUpdate_Settings extends $AutoValue_LiveWebSocketUpdate_Settings {
  AutoValue_LiveWebSocketUpdate_Settings(
      String description,
      String title,
      boolean isNsfw,
      String resources) {
    super(
        description,
        title,
        isNsfw,
        resources);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<LiveWebSocketUpdate.Settings> {
    /**
     * Each name's index in this array is its case label in fromJson, so the two must change
     * together.
     */
    private static final String[] NAMES = {
        "description",
        "title",
        "nsfw",
        "resources"
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> descriptionAdapter;

    private final JsonAdapter<String> titleAdapter;

    private final JsonAdapter<Boolean> nsfwAdapter;

    private final JsonAdapter<String> resourcesAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      descriptionAdapter = adapter(moshi, String.class);
      titleAdapter = adapter(moshi, String.class);
      // nsfw uses the primitive boolean adapter, so when the key is absent isNsfw keeps its false
      // default.
      nsfwAdapter = adapter(moshi, boolean.class);
      resourcesAdapter = adapter(moshi, String.class);
    }

    @Override
    public LiveWebSocketUpdate.Settings fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Strings start as null and stay null if their key is missing.
      String description = null;
      String title = null;
      String resources = null;
      boolean isNsfw = false;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // An unrecognised key has its name and value consumed together so the next key can be
          // read.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            description = descriptionAdapter.fromJson(reader);
            break;
          case 1:
            title = titleAdapter.fromJson(reader);
            break;
          case 2:
            isNsfw = nsfwAdapter.fromJson(reader);
            break;
          case 3:
            resources = resourcesAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // The argument order description, title, isNsfw, resources matches both NAMES and the
      // positional constructor.
      return new AutoValue_LiveWebSocketUpdate_Settings(description, title, isNsfw, resources);
    }

    @Override
    public void toJson(JsonWriter writer, LiveWebSocketUpdate.Settings value) throws IOException {
      // Each key is written even when its getter returns null.
      writer.beginObject();
      writer.name("description");
      descriptionAdapter.toJson(writer, value.getDescription());
      writer.name("title");
      titleAdapter.toJson(writer, value.getTitle());
      writer.name("nsfw");
      nsfwAdapter.toJson(writer, value.isNsfw());
      writer.name("resources");
      resourcesAdapter.toJson(writer, value.getResources());
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
