/*
 * Checks what follows the permission answer: the login branch with a cleaned phone number and
 * splash dismissal, the settings dialog that ends the app when phone and location are denied, and
 * the start without login. sUPNUM and login_type are static, so they are reset around each test.
 */
package s3.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.config.AppConfig;
import app.core.AppPrefs;
import app.kakao.login.LogoutClickListener;
import app.kakao.login.SignOutClickListener;
import s3.app.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
  @Before
  public void reset() {
    AppPrefs.sUPNUM = "";
  }

  @After
  public void restore() {
    AppConfig.login_type = 1;
  }

  @Test
  public void grantedStartsLoginBranchAndDismissesSplash() {
    TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
    // Expected to be stored as "01012345678": spaces and dashes dropped and +82 turned into 0.
    shadowOf(telephony).setLine1Number("+82 10-1234-5678");
    // a denied notification permission alone does not block
    MainActivity activity = AppStarter.start("android.permission.POST_NOTIFICATIONS");
    assertEquals("01012345678", AppPrefs.sUPNUM);
    // The logout and sign-out buttons are expected to have their listeners on this branch.
    assertTrue(shadowOf((View) activity.findViewById(R.id.logout_button)).getOnClickListener() instanceof LogoutClickListener);
    assertTrue(shadowOf((View) activity.findViewById(R.id.signout_button)).getOnClickListener() instanceof SignOutClickListener);
    assertTrue(MainActivity.mSplashDialog.isShowing());
    // After 4600 ms of main-looper time the splash is expected gone and the field cleared.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
    assertNull(MainActivity.mSplashDialog);
  }

  @Test
  public void deniedPhoneAndLocationAsksForSettingsAndFinishes() {
    // READ_PHONE_NUMBERS is the phone permission MainActivity asks for from Android 10 on; denying
    // it with location should bring a dialog whose message names both.
    MainActivity activity = AppStarter.start("android.permission.READ_PHONE_NUMBERS", "android.permission.ACCESS_FINE_LOCATION");
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(shadowOf(dialog).getMessage().toString().startsWith("전화, 위치 권한이"));
    // Its positive button is expected to finish the activity.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void otherLoginTypeStartsWithoutLogin() {
    // Any value but 1 skips login; restore() puts 1 back.
    AppConfig.login_type = 0;
    // without a line-1 number the android_id stands in
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "abc");
    MainActivity activity = AppStarter.start();
    assertEquals(View.INVISIBLE, activity.loginLayout.getVisibility());
    // The expected upnum, 9abc, comes from android_id abc, since no line-1 number is set.
    assertEquals(AppConfig.start_url + "?upnum=9abc", shadowOf(MainActivity.browser).getLastLoadedUrl());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
    assertNull(MainActivity.mSplashDialog);
  }
}
