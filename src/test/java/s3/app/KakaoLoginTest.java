/*
 * Checks the Kakao login flows on MainActivity: the login button, a token already stored at start,
 * logout, and sign-out with its confirm dialog. The shared AuthApiClient keeps the token in a
 * field, so each test clears it first.
 */
package s3.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;

import com.kakao.sdk.auth.AuthApiClient;
import com.kakao.sdk.user.UserApiClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.config.AppConfig;
import app.core.AppPrefs;
import s3.app.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class KakaoLoginTest {
  @Before
  public void reset() {
    AuthApiClient.getInstance().token = null;
  }

  private static void click(int button) {
    // Presses a button of the newest alert dialog, then drains the main looper so posted work
    // finishes.
    ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static MainActivity signIn() {
    MainActivity activity = AppStarter.start();
    // With no token the panel must be showing before the click.
    assertEquals(View.VISIBLE, activity.loginLayout.getVisibility());
    activity.findViewById(R.id.kakao_login_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void loginButtonSignsInAndLoadsStartPage() {
    MainActivity activity = signIn();
    // The stored id is the token's numeric user id as a string.
    assertEquals(String.valueOf(AuthApiClient.getInstance().token.userId), AppPrefs.sKKOID);
    assertEquals(View.INVISIBLE, activity.loginLayout.getVisibility());
    // Neither value is encoded in the expected URL, which matches only while both need no
    // escaping.
    assertEquals(AppConfig.start_url + "?kkoid=" + AppPrefs.sKKOID + "&upnum=" + AppPrefs.sUPNUM, shadowOf(MainActivity.browser).getLastLoadedUrl());
  }

  @Test
  public void storedTokenSignsInAtStart() {
    // Signing in before MainActivity starts leaves a token, which the start is expected to use to
    // hide the panel and set kakaoUser.
    UserApiClient.getInstance().loginWithKakaoAccount(RuntimeEnvironment.getApplication(), (token, error) -> null);
    MainActivity activity = AppStarter.start();
    assertEquals(View.INVISIBLE, activity.loginLayout.getVisibility());
    assertEquals(AuthApiClient.getInstance().token.userId, (long) activity.kakaoUser.getId());
  }

  @Test
  public void logoutShowsLoginLayout() {
    MainActivity activity = signIn();
    // Logout needs no confirmation: one click clears the token and shows the panel.
    activity.findViewById(R.id.logout_button).performClick();
    assertFalse(AuthApiClient.getInstance().hasToken());
    assertEquals(View.VISIBLE, activity.loginLayout.getVisibility());
  }

  @Test
  public void signOutAsksFirst() {
    MainActivity activity = signIn();
    activity.findViewById(R.id.signout_button).performClick();
    // The negative button keeps the session; only the positive one below clears the token and
    // shows the panel again.
    click(AlertDialog.BUTTON_NEGATIVE);
    assertTrue(AuthApiClient.getInstance().hasToken());
    assertEquals(View.INVISIBLE, activity.loginLayout.getVisibility());
    activity.findViewById(R.id.signout_button).performClick();
    click(AlertDialog.BUTTON_POSITIVE);
    assertFalse(AuthApiClient.getInstance().hasToken());
    assertEquals(View.VISIBLE, activity.loginLayout.getVisibility());
  }
}
