/*
 * Click handler that asks the held activity to launch with the fixed key prime_grade.
 */
package app.kakao.login;

import android.view.View;

import s3.app.ui.MainActivity;

public class PrimeGradeClickListener implements View.OnClickListener {
  public final MainActivity activity;
  
  public PrimeGradeClickListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    this.activity.launch("prime_grade");
  }
}
