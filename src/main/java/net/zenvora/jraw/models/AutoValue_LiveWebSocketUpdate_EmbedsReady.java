/*
 * Converts LiveWebSocketUpdate.EmbedsReady to and from JSON with Moshi. It maps media_embeds to a
 * list of LiveUpdate.Embed, mobile_embeds to a list of untyped maps and liveupdate_id to the
 * update id. Reading dispatches keys by index and skips unknown ones. Writing emits the three keys
 * in NAMES order, each one unconditionally.
 */
package net.zenvora.jraw.models;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

final class AutoValue_LiveWebSocketUpdate_EmbedsReady extends $AutoValue_LiveWebSocketUpdate_EmbedsReady {
  AutoValue_LiveWebSocketUpdate_EmbedsReady(
      List<LiveUpdate.Embed> embeds,
      List<Map<String, Object>> externalMetadata,
      String updateId) {
    super(
        embeds,
        externalMetadata,
        updateId);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<LiveWebSocketUpdate.EmbedsReady> {
    /**
     * Index order gives the case labels: media_embeds is 0, mobile_embeds is 1 and liveupdate_id
     * is 2. These JSON names differ from the getters embeds, externalMetadata and updateId.
     */
    private static final String[] NAMES = {
        "media_embeds",
        "mobile_embeds",
        "liveupdate_id"
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<List<LiveUpdate.Embed>> embedsAdapter;

    private final JsonAdapter<List<Map<String, Object>>> externalMetadataAdapter;

    private final JsonAdapter<String> updateIdAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      // Built at runtime as List<LiveUpdate.Embed>, so each element is read through Moshi's
      // adapter for LiveUpdate.Embed.
      embedsAdapter = adapter(moshi, Types.newParameterizedType(List.class, LiveUpdate.Embed.class));
      // List<Map<String, Object>> keeps mobile_embeds untyped, so each map value is whatever
      // Moshi's Object adapter produces for that JSON value, and callers must inspect it at
      // runtime.
      externalMetadataAdapter = adapter(moshi, Types.newParameterizedType(List.class, Types.newParameterizedType(Map.class, String.class, Object.class)));
      updateIdAdapter = adapter(moshi, String.class);
    }

    @Override
    public LiveWebSocketUpdate.EmbedsReady fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Absent keys leave their list or id null in the built object.
      List<LiveUpdate.Embed> embeds = null;
      List<Map<String, Object>> externalMetadata = null;
      String updateId = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            embeds = embedsAdapter.fromJson(reader);
            break;
          case 1:
            externalMetadata = externalMetadataAdapter.fromJson(reader);
            break;
          case 2:
            updateId = updateIdAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // The arguments follow the constructor's positional order, which is the same as NAMES order.
      return new AutoValue_LiveWebSocketUpdate_EmbedsReady(embeds, externalMetadata, updateId);
    }

    @Override
    public void toJson(JsonWriter writer, LiveWebSocketUpdate.EmbedsReady value) throws IOException {
      writer.beginObject();
      writer.name("media_embeds");
      embedsAdapter.toJson(writer, value.getEmbeds());
      writer.name("mobile_embeds");
      externalMetadataAdapter.toJson(writer, value.getExternalMetadata());
      writer.name("liveupdate_id");
      updateIdAdapter.toJson(writer, value.getUpdateId());
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }
  }
}
