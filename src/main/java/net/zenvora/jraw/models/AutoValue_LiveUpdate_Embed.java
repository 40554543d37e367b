/*
 * Converts LiveUpdate.Embed values, a url with optional width and height, to and from JSON objects
 * with Moshi. The adapter reads keys by their index in NAMES and skips unknown ones. When writing,
 * it omits width and height if they are null.
 */
package net.zenvora.jraw.models;

import java.io.IOException;
import java.lang.reflect.Type;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

final class AutoValue_LiveUpdate_Embed extends $AutoValue_LiveUpdate_Embed {
  AutoValue_LiveUpdate_Embed(
      String url,
      Integer width,
      Integer height) {
    super(
        url,
        width,
        height);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<LiveUpdate.Embed> {
    /**
     * Index order fixes the case labels in fromJson: url is 0, width is 1 and height is 2.
     */
    private static final String[] NAMES = {
        "url",
        "width",
        "height"
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> urlAdapter;

    private final JsonAdapter<Integer> widthAdapter;

    private final JsonAdapter<Integer> heightAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      urlAdapter = adapter(moshi, String.class);
      // Width and height are boxed and null-safe, so an explicit JSON null and a missing key both
      // yield null.
      widthAdapter = adapter(moshi, Integer.class).nullSafe();
      heightAdapter = adapter(moshi, Integer.class).nullSafe();
    }

    @Override
    public LiveUpdate.Embed fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Unset keys stay null. For example, {"url":"u"} yields an Embed with url u and null width
      // and height.
      String url = null;
      Integer width = null;
      Integer height = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            url = urlAdapter.fromJson(reader);
            break;
          case 1:
            width = widthAdapter.fromJson(reader);
            break;
          case 2:
            height = heightAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      return new AutoValue_LiveUpdate_Embed(url, width, height);
    }

    @Override
    public void toJson(JsonWriter writer, LiveUpdate.Embed value) throws IOException {
      writer.beginObject();
      writer.name("url");
      urlAdapter.toJson(writer, value.getUrl());
      // Null dimensions are left out entirely, so an Embed with only a url is written as a one-key
      // object.
      Integer width = value.getWidth();
      if (width != null) {
        writer.name("width");
        widthAdapter.toJson(writer, width);
      }
      Integer height = value.getHeight();
      if (height != null) {
        writer.name("height");
        heightAdapter.toJson(writer, height);
      }
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
