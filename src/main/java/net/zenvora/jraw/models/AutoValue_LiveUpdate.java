/*
 * Converts LiveUpdate values to and from JSON objects with Moshi. The nested adapter builds one
 * delegate per key in its constructor. fromJson dispatches each key by its index in NAMES, and
 * toJson writes all seven keys in NAMES order with none omitted. The embeds list goes through
 * Moshi's adapter for a List of LiveUpdate.Embed, which uses whatever adapter Moshi has registered
 * for Embed. The outer class only forwards its constructor arguments to its superclass.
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
import java.util.List;
import java.util.Set;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

final class AutoValue_LiveUpdate extends $AutoValue_LiveUpdate {
  AutoValue_LiveUpdate(
      String id,
      String author,
      String body,
      Date created,
      String fullName,
      List<LiveUpdate.Embed> embeds,
      boolean isStricken) {
    super(
        id,
        author,
        body,
        created,
        fullName,
        embeds,
        isStricken);
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<LiveUpdate> {
    /**
     * Each name's position here is its case label in fromJson. created_utc maps to created, name
     * maps to fullName and stricken maps to isStricken.
     */
    private static final String[] NAMES = {
        "id",
        "author",
        "body",
        "created_utc",
        "name",
        "embeds",
        "stricken"
    };

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> idAdapter;

    private final JsonAdapter<String> authorAdapter;

    private final JsonAdapter<String> bodyAdapter;

    private final JsonAdapter<Date> createdAdapter;

    private final JsonAdapter<String> fullNameAdapter;

    private final JsonAdapter<List<LiveUpdate.Embed>> embedsAdapter;

    private final JsonAdapter<Boolean> strickenAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      idAdapter = adapter(moshi, String.class);
      authorAdapter = adapter(moshi, String.class);
      bodyAdapter = adapter(moshi, String.class);
      // The creation date is resolved through the getCreated getter so that any JsonQualifier on
      // it picks the Date adapter.
      createdAdapter = adapterWithQualifier(moshi, "getCreated", null);
      fullNameAdapter = adapter(moshi, String.class);
      // Types.newParameterizedType builds the List<LiveUpdate.Embed> type at runtime, because a
      // generic type cannot be written as a class literal.
      embedsAdapter = adapter(moshi, Types.newParameterizedType(List.class, LiveUpdate.Embed.class));
      // Primitive boolean, so isStricken keeps its false default in fromJson when the stricken key
      // is missing.
      strickenAdapter = adapter(moshi, boolean.class);
    }

    @Override
    public LiveUpdate fromJson(JsonReader reader) throws IOException {
      // Every field starts as null, or false for isStricken, and keys absent from the JSON leave
      // those values in place.
      reader.beginObject();
      String id = null;
      String author = null;
      String body = null;
      Date created = null;
      String fullName = null;
      List<LiveUpdate.Embed> embeds = null;
      boolean isStricken = false;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          // An unknown key has its name and value skipped together, so new fields in the input do
          // not stop parsing.
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            id = idAdapter.fromJson(reader);
            break;
          case 1:
            author = authorAdapter.fromJson(reader);
            break;
          case 2:
            body = bodyAdapter.fromJson(reader);
            break;
          case 3:
            created = createdAdapter.fromJson(reader);
            break;
          case 4:
            fullName = fullNameAdapter.fromJson(reader);
            break;
          case 5:
            embeds = embedsAdapter.fromJson(reader);
            break;
          case 6:
            isStricken = strickenAdapter.fromJson(reader);
            break;
          default:
            break;
        }
      }
      reader.endObject();
      return new AutoValue_LiveUpdate(id, author, body, created, fullName, embeds, isStricken);
    }

    @Override
    public void toJson(JsonWriter writer, LiveUpdate value) throws IOException {
      // Unlike the LiveThread adapter, no key here is conditional, so a null getter value is still
      // written under its key.
      writer.beginObject();
      writer.name("id");
      idAdapter.toJson(writer, value.getId());
      writer.name("author");
      authorAdapter.toJson(writer, value.getAuthor());
      writer.name("body");
      bodyAdapter.toJson(writer, value.getBody());
      writer.name("created_utc");
      createdAdapter.toJson(writer, value.getCreated());
      writer.name("name");
      fullNameAdapter.toJson(writer, value.getFullName());
      writer.name("embeds");
      embedsAdapter.toJson(writer, value.getEmbeds());
      writer.name("stricken");
      strickenAdapter.toJson(writer, value.isStricken());
      writer.endObject();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    /**
     * Does the same reflective lookup as the LiveThread adapter, but against LiveUpdate's getters.
     * It resolves methodName, keeps the annotations marked with JsonQualifier, and asks Moshi for
     * the getter's return type under them.
     */
    private JsonAdapter adapterWithQualifier(
        Moshi moshi, String methodName, Type typeArgument) {
      Method method;
      try {
        method = LiveUpdate.class.getMethod(methodName);
      } catch (NoSuchMethodException e) {
        // Adapter construction fails here, with the getter name in the message.
        throw new RuntimeException("No method named " + methodName, e);
      }
      Set<Annotation> qualifiers = new LinkedHashSet<Annotation>();
      for (Annotation annotation : method.getAnnotations()) {
        if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
          qualifiers.add(annotation);
        }
      }

      Type type = method.getGenericReturnType();
      // typeArgument is null at the only call, so the return type is used as is.
      if (typeArgument != null) {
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
