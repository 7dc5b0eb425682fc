// Stand-in for the Kakao SDK's activity that takes KakaoTalk's sign-in result.
package com.kakao.sdk.auth;

import android.app.Activity;

public class TalkAuthCodeActivity extends Activity {
  public static void a(TalkAuthCodeActivity activity, d.a_2 result) {
    activity.setResult(result.resultCode, result.data);
    activity.finish();
  }
}
