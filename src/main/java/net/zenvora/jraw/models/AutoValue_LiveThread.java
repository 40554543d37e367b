/*
 * Converts LiveThread values to and from JSON objects with Moshi. The nested adapter's constructor
 * looks up one delegate adapter per JSON key from the supplied Moshi instance. fromJson and toJson
 * then send each key through its delegate. Reading matches keys by their position in NAMES, so
 * NAMES must stay aligned with the case numbers in fromJson. Writing emits keys in NAMES order but
 * leaves out viewer_count, viewer_count_fuzzed and websocket_url when their values are null. The
 * outer class only forwards its eleven constructor arguments to its superclass.
 */
package net.zenvora.jraw.models;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

final class AutoValue_LiveThread extends $AutoValue_LiveThread {
  /**
   * fromJson calls this with the values it read, so any key missing from the JSON arrives here as
   * null, or as false for isNsfw.
   */
  AutoValue_LiveThread(
      String id,
      Date created,
      String description,
      String fullName,
      boolean isNsfw,
      String state,
      String title,
      Integer viewerCount,
      Boolean viewerCountFuzzed,
      String websocketUrl,
      String resources) {
    super(
        id,
        created,
        description,
        fullName,
        isNsfw,
        state,
        title,
        viewerCount,
        viewerCountFuzzed,
        websocketUrl,
        resources);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<LiveThread> {
    /**
     * JSON key names, whose array index is the case label fromJson uses for each one; inserting or
     * reordering a name means renumbering those cases. Two names differ from their fields:
     * created_utc feeds created and name feeds fullName.
     */
    private static final String[] NAMES = {
        "id",
        "created_utc",
        "description",
        "name",
        "nsfw",
        "state",
        "title",
        "viewer_count",
        "viewer_count_fuzzed",
        "websocket_url",
        "resources"
    };

    /**
     * Prepares NAMES once so that selectName can match an incoming key to its index on every read.
     */
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> idAdapter;

    private final JsonAdapter<Date> createdAdapter;

    private final JsonAdapter<String> descriptionAdapter;

    private final JsonAdapter<String> fullNameAdapter;

    private final JsonAdapter<Boolean> nsfwAdapter;

    private final JsonAdapter<String> stateAdapter;

    private final JsonAdapter<String> titleAdapter;

    private final JsonAdapter<Integer> viewerCountAdapter;

    private final JsonAdapter<Boolean> viewerCountFuzzedAdapter;

    private final JsonAdapter<String> websocketUrlAdapter;

    private final JsonAdapter<String> resourcesAdapter;

    /**
     * Each delegate is resolved once here and reused for every read and write of this adapter.
     */
    public MoshiJsonAdapter(Moshi moshi) {
      idAdapter = adapter(moshi, String.class);
      // Date is resolved through the getCreated getter so that any JsonQualifier annotation on
      // that getter selects which Date adapter Moshi returns.
      createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
      descriptionAdapter = adapter(moshi, String.class);
      fullNameAdapter = adapter(moshi, String.class);
      // Requested as primitive boolean and not wrapped with nullSafe, unlike the three optional
      // fields below.
      nsfwAdapter = adapter(moshi, boolean.class);
      stateAdapter = adapter(moshi, String.class);
      titleAdapter = adapter(moshi, String.class);
      // nullSafe lets a JSON null read back as a null Integer and lets a null be written, matching
      // the optional keys that toJson may omit.
      viewerCountAdapter = adapter(moshi, Integer.class).nullSafe();
      viewerCountFuzzedAdapter = adapter(moshi, Boolean.class).nullSafe();
      websocketUrlAdapter = adapter(moshi, String.class).nullSafe();
      resourcesAdapter = adapter(moshi, String.class);
    }

    @Override
    public LiveThread fromJson(JsonReader reader) throws IOException {
      // Every local starts as null, or false for isNsfw, and keeps that value when its key is
      // absent; the object is still built from those defaults.
      reader.beginObject();
      String id = null;
      Date created = null;
      String description = null;
      String fullName = null;
      String state = null;
      String title = null;
      Integer viewerCount = null;
      Boolean viewerCountFuzzed = null;
      String websocketUrl = null;
      String resources = null;
      boolean isNsfw = false;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // A key not in NAMES: both its name and its value are consumed so the loop can go on to
          // the next key, which means extra fields in the input are ignored.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            id = idAdapter.fromJson(reader);
            break;
          case 1:
            created = createdAdapter.fromJson(reader);
            break;
          case 2:
            description = descriptionAdapter.fromJson(reader);
            break;
          case 3:
            fullName = fullNameAdapter.fromJson(reader);
            break;
          case 4:
            isNsfw = nsfwAdapter.fromJson(reader);
            break;
          case 5:
            state = stateAdapter.fromJson(reader);
            break;
          case 6:
            title = titleAdapter.fromJson(reader);
            break;
          case 7:
            viewerCount = viewerCountAdapter.fromJson(reader);
            break;
          case 8:
            viewerCountFuzzed = viewerCountFuzzedAdapter.fromJson(reader);
            break;
          case 9:
            websocketUrl = websocketUrlAdapter.fromJson(reader);
            break;
          case 10:
            resources = resourcesAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      // The constructor is positional, so swapping two String arguments here would still compile
      // but would put values in the wrong fields.
      return new AutoValue_LiveThread(id, created, description, fullName, isNsfw, state, title, viewerCount, viewerCountFuzzed, websocketUrl, resources);
    }

    @Override
    public void toJson(JsonWriter writer, LiveThread value) throws IOException {
      // Required keys are written unconditionally in NAMES order, even when their getter returns
      // null.
      writer.beginObject();
      writer.name("id");
      idAdapter.toJson(writer, value.getId());
      writer.name("created_utc");
      createdAdapter.toJson(writer, value.getCreated());
      writer.name("description");
      descriptionAdapter.toJson(writer, value.getDescription());
      writer.name("name");
      fullNameAdapter.toJson(writer, value.getFullName());
      writer.name("nsfw");
      nsfwAdapter.toJson(writer, value.isNsfw());
      writer.name("state");
      stateAdapter.toJson(writer, value.getState());
      writer.name("title");
      titleAdapter.toJson(writer, value.getTitle());
      // An absent viewer count produces no key at all, not a JSON null; reading that output back
      // through fromJson gives null again.
      Integer viewerCount = value.getViewerCount();
      if (viewerCount != null) {
        writer.name("viewer_count");
        viewerCountAdapter.toJson(writer, viewerCount);
      }
      Boolean viewerCountFuzzed = value.getViewerCountFuzzed();
      if (viewerCountFuzzed != null) {
        writer.name("viewer_count_fuzzed");
        viewerCountFuzzedAdapter.toJson(writer, viewerCountFuzzed);
      }
      String websocketUrl = value.getWebsocketUrl();
      if (websocketUrl != null) {
        writer.name("websocket_url");
        websocketUrlAdapter.toJson(writer, websocketUrl);
      }
      writer.name("resources");
      resourcesAdapter.toJson(writer, value.getResources());
      writer.endObject();
    }

    /**
     * The raw return type lets one helper serve fields of different types; each assignment in the
     * constructor fixes the element type by an unchecked conversion.
     */
    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    /**
     * Builds an adapter from a getter by reflection. It looks up the public no-argument method
     * methodName on LiveThread, keeps those of its annotations whose own type carries
     * JsonQualifier, and asks Moshi for an adapter of the getter's return type under those
     * qualifiers.
     */
    private JsonAdapter adapterWithQualifier(
        Moshi moshi, String methodName, Type typeArgument) {
      Method method;
      try {
        method = LiveThread.class.getMethod(methodName);
      } catch (NoSuchMethodException e) {
        // A missing getter becomes an unchecked exception, so constructing the adapter fails at
        // once with the name in the message.
        throw new RuntimeException("No method named " + methodName, e);
      }
      // LinkedHashSet keeps the qualifiers in the order getAnnotations returned them.
      Set<Annotation> qualifiers = new LinkedHashSet<Annotation>();
      for (Annotation annotation : method.getAnnotations()) {
        // Only annotations that are themselves marked with JsonQualifier take part in adapter
        // selection; all other annotations on the getter are ignored.
        if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
          qualifiers.add(annotation);
        }
      }

      Type type = method.getGenericReturnType();
      // With typeArgument null, as in the only call here, the getter's generic return type is
      // used unchanged.
      if (typeArgument != null) {
        // A parameterized type keeps its raw type, with typeArgument as its single argument:
        // List<T> becomes List<typeArgument>.
        if (type instanceof ParameterizedType) {
          type = Types.newParameterizedType(((ParameterizedType) type).getRawType(), typeArgument);
        }
        else if (type instanceof TypeVariable) {
          type = typeArgument;
        }
      }
      return moshi.adapter(type, qualifiers);
    }
  }
}
