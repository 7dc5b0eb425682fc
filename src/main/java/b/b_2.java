package b;

public final class b_2 {
  public static StringBuilder a(String paramString) {
    return new StringBuilder(paramString);
  }
}
