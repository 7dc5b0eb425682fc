// Stand-in for the Kakao SDK's activity that takes KakaoTalk's sign-in result.
package com.kakao.sdk.auth;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

public class TalkAuthCodeActivity extends Activity {
  public static void handleTalkResult(TalkAuthCodeActivity activity, ActivityResult result) {
    activity.setResult(result.getResultCode(), result.getData());
    activity.finish();
  }
}
