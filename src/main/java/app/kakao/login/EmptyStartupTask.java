/*
 * A Runnable whose run does nothing; the constructor argument is discarded.
 */
package app.kakao.login;

import s3.app.ui.MainActivity;

public class EmptyStartupTask implements Runnable {
  public EmptyStartupTask(MainActivity activity) {}
  
  @Override
  public void run() {}
}
