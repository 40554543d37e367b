/*
 * Carries the parts of an error object from an API response as an immutable value: the list of
 * fields it concerns, an explanation, a message, a reason code and an error number, any of which
 * may be null. The @Json names map "fields", "reason" and "error" onto these getters, while
 * explanation and message carry no rename. equals and hashCode treat null as a value of its own,
 * so two stubs with nulls in the same places can match.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

abstract class $AutoValue_ObjectBasedApiExceptionStub extends ObjectBasedApiExceptionStub {

  private final java.util.List<String> relevantFields;
  private final String explanation;
  private final String message;
  private final String code;
  private final Integer httpStatusCode;

  $AutoValue_ObjectBasedApiExceptionStub(
      java.util.List<String> relevantFields,
      String explanation,
      String message,
      String code,
      Integer httpStatusCode) {
    // No field is checked, so a partial error object with any mix of missing parts can still be
    // built.
    this.relevantFields = relevantFields;
    this.explanation = explanation;
    this.message = message;
    this.code = code;
    this.httpStatusCode = httpStatusCode;
  }

  @Json(name = "fields")
  @Override
  public java.util.List<String> getRelevantFields() {
    return relevantFields;
  }

  @Override
  public String getExplanation() {
    return explanation;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Json(name = "reason")
  @Override
  public String getCode() {
    return code;
  }

  @Json(name = "error")
  @Override
  public Integer getHttpStatusCode() {
    return httpStatusCode;
  }

  @Override
  public String toString() {
    return "ObjectBasedApiExceptionStub{"
        + "relevantFields=" + relevantFields + ", "
        + "explanation=" + explanation + ", "
        + "message=" + message + ", "
        + "code=" + code + ", "
        + "httpStatusCode=" + httpStatusCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ObjectBasedApiExceptionStub) {
      ObjectBasedApiExceptionStub that = (ObjectBasedApiExceptionStub) o;
      // Each part matches when both sides are null or both are equal; a null on one side against a
      // value on the other makes the whole result false.
      return ((this.relevantFields == null) ? (that.getRelevantFields() == null) : this.relevantFields.equals(that.getRelevantFields()))
          && ((this.explanation == null) ? (that.getExplanation() == null) : this.explanation.equals(that.getExplanation()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
          && ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
          && ((this.httpStatusCode == null) ? (that.getHttpStatusCode() == null) : this.httpStatusCode.equals(that.getHttpStatusCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null part adds 0 to the hash, which keeps hashCode consistent with the equals rule that
    // nulls equal each other.
    h ^= (relevantFields == null) ? 0 : this.relevantFields.hashCode();
    h *= 1000003;
    h ^= (explanation == null) ? 0 : this.explanation.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= (code == null) ? 0 : this.code.hashCode();
    h *= 1000003;
    h ^= (httpStatusCode == null) ? 0 : this.httpStatusCode.hashCode();
    return h;
  }

}
