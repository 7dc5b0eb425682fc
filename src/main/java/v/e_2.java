package v;

public final class e_2 {
  public static String a(StringBuilder paramStringBuilder, String paramString1, String paramString2) {
    return paramStringBuilder.append(paramString1).append(paramString2).toString();
  }
}
