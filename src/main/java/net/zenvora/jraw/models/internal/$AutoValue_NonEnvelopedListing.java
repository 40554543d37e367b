/*
 * Stores one page of a listing as an immutable pair of the "after" cursor and the child list, both
 * required, with equals and hashCode computed from the two values.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

abstract class $AutoValue_NonEnvelopedListing<T> extends NonEnvelopedListing<T> {

  private final String nextName;
  private final java.util.List<T> children;

  $AutoValue_NonEnvelopedListing(
      String nextName,
      java.util.List<T> children) {
    // Each check runs before its assignment, so a null in either argument stops construction with
    // a message naming that field.
    if (nextName == null) {
      throw new NullPointerException("Null nextName");
    }
    this.nextName = nextName;
    if (children == null) {
      throw new NullPointerException("Null children");
    }
    this.children = children;
  }

  @Json(name = "after")
  @Override
  public String getNextName() {
    return nextName;
  }

  @Json(name = "children")
  @Override
  public java.util.List<T> getChildren() {
    return children;
  }

  @Override
  public String toString() {
    return "NonEnvelopedListing{"
        + "nextName=" + nextName + ", "
        + "children=" + children
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NonEnvelopedListing) {
      // The wildcard cast lets listings of different element types compare equal when cursor and
      // lists match, since the element type is not stored.
      NonEnvelopedListing<?> that = (NonEnvelopedListing<?>) o;
      return (this.nextName.equals(that.getNextName()))
          && (this.children.equals(that.getChildren()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.nextName.hashCode();
    h *= 1000003;
    h ^= this.children.hashCode();
    return h;
  }

}
