// Stand-in for the Kakao SDK's user: the locally signed-in account.
package com.kakao.sdk.user.model;

public final class User {
  private final Long id;

  public User(long id) {
    this.id = id;
  }

  public Long getId() {
    return id;
  }

  public String getKakaoAccount() {
    return id + "@kakao";
  }

  @Override
  public String toString() {
    return "User(id=" + id + ")";
  }
}
