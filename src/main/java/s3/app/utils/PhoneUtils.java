package s3.app.utils;

public final class PhoneUtils {
  // "+82 10-1234-5678" becomes "01012345678": dashes and spaces go, a leading +82 becomes 0.
  public static String cleanPhoneNumber(String phoneNumber) {
    String number = phoneNumber.replace("-", "").replace(" ", "");
    return number.startsWith("+82") ? "0" + number.substring(3) : number;
  }
}
