// Stand-in for the Kakao SDK's error type.
package com.kakao.sdk.common.model;

public class KakaoSdkError extends RuntimeException {
  private final boolean invalidToken;

  public KakaoSdkError(String message, boolean invalidToken) {
    super(message);
    this.invalidToken = invalidToken;
  }

  public boolean isInvalidTokenError() {
    return invalidToken;
  }
}
