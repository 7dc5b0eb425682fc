package k;

public final class g_2 {
  public static String a(String paramString1, String paramString2) {
    return paramString1 + paramString2;
  }
}
