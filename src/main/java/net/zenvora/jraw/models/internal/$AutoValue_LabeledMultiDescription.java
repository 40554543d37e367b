/*
 * Holds one required Markdown body string as an immutable value, rejecting null at construction so
 * that equals and hashCode can call the body's methods without null checks; equality holds against
 * any LabeledMultiDescription whose getBody matches.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

abstract class $AutoValue_LabeledMultiDescription extends LabeledMultiDescription {

  private final String body;

  $AutoValue_LabeledMultiDescription(
      String body) {
    if (body == null) {
      throw new NullPointerException("Null body");
    }
    this.body = body;
  }

  @Json(name = "body_md")
  @Override
  public String getBody() {
    return body;
  }

  @Override
  public String toString() {
    return "LabeledMultiDescription{"
        + "body=" + body
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LabeledMultiDescription) {
      LabeledMultiDescription that = (LabeledMultiDescription) o;
      return (this.body.equals(that.getBody()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For body "a" (hash 97), h becomes 1000003, then 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= this.body.hashCode();
    return h;
  }

}
