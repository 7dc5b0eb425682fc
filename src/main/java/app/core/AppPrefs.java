package app.core;

public final class AppPrefs {
  // the cleaned phone number, resolved once after the permissions are granted
  public static String sUPNUM = "";

  // the signed-in Kakao account's id
  public static String sKKOID = "";
}
