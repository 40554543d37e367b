/*
 * Holds the fields of an OAuth token response as an immutable value: the access token and scope
 * string must be non-null, the expiry is a primitive count, and the refresh token may be null.
 * equals and hashCode treat refreshToken as the one nullable field and compare the rest directly.
 */
package net.zenvora.jraw.models.internal;

import com.squareup.moshi.Json;

abstract class $AutoValue_OAuthDataJson extends OAuthDataJson {

  private final String accessToken;
  private final long expiresIn;
  private final String scopeList;
  private final String refreshToken;

  $AutoValue_OAuthDataJson(
      String accessToken,
      long expiresIn,
      String scopeList,
      String refreshToken) {
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    this.expiresIn = expiresIn;
    if (scopeList == null) {
      throw new NullPointerException("Null scopeList");
    }
    this.scopeList = scopeList;
    // No null check here, so a response without a refresh token is stored with null in this field.
    this.refreshToken = refreshToken;
  }

  @Json(name = "access_token")
  @Override
  public String getAccessToken() {
    return accessToken;
  }

  @Json(name = "expires_in")
  @Override
  public long getExpiresIn() {
    return expiresIn;
  }

  @Json(name = "scope")
  @Override
  public String getScopeList() {
    return scopeList;
  }

  @Json(name = "refresh_token")
  @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public String toString() {
    return "OAuthDataJson{"
        + "accessToken=" + accessToken + ", "
        + "expiresIn=" + expiresIn + ", "
        + "scopeList=" + scopeList + ", "
        + "refreshToken=" + refreshToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OAuthDataJson) {
      OAuthDataJson that = (OAuthDataJson) o;
      // A null refresh token matches only another null; the other fields are non-null by the
      // constructor rules, so they are compared directly.
      return (this.accessToken.equals(that.getAccessToken()))
          && (this.expiresIn == that.getExpiresIn())
          && (this.scopeList.equals(that.getScopeList()))
          && ((this.refreshToken == null) ? (that.getRefreshToken() == null) : this.refreshToken.equals(that.getRefreshToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.accessToken.hashCode();
    h *= 1000003;
    // Folds the 64-bit expiry into the int hash: for 3600 the upper half is 0, so 3600 is mixed
    // in, and the compound ^= narrows the long result to int.
    h ^= (this.expiresIn >>> 32) ^ this.expiresIn;
    h *= 1000003;
    h ^= this.scopeList.hashCode();
    h *= 1000003;
    h ^= (refreshToken == null) ? 0 : this.refreshToken.hashCode();
    return h;
  }

}
