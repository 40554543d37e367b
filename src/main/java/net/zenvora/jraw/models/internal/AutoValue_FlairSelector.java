/*
 * Reads and writes a flair selector object whose only known key is "current", decoding its value
 * through the CurrentFlair adapter obtained from Moshi once at construction. Any other key in the
 * input is skipped.
 */
package net.zenvora.jraw.models.internal;

import java.io.IOException;
import java.lang.reflect.Type;

import net.zenvora.jraw.models.CurrentFlair;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

final class AutoValue_FlairSelector extends $AutoValue_FlairSelector {

  AutoValue_FlairSelector(
      CurrentFlair current) {
    super(current);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<FlairSelector> {
    private static final String[] NAMES = new String[] {
        "current"
    };
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<CurrentFlair> currentAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.currentAdapter = adapter(moshi, CurrentFlair.class);
    }

    @Override
    public FlairSelector fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // If the key never appears, null is what reaches the constructor.
      CurrentFlair current = null;
      while (reader.hasNext()) {
        // selectName returns the index in NAMES, or -1 without consuming an unknown name, which is
        // why skipName must come before skipValue.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            current = currentAdapter.fromJson(reader);
            break;
          default:
          reader.skipName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_FlairSelector(
          current);
    }

    @Override
    public void toJson(JsonWriter writer, FlairSelector object) throws IOException {
      writer.beginObject();

      // The key is written even when getCurrent returns null, and that null is passed to the
      // CurrentFlair adapter, which is not wrapped with nullSafe here.
      writer.name("current");
      currentAdapter.toJson(writer, object.getCurrent());
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
