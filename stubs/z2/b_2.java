// Stand-in for the event-transport library's HTTP backend: its encoder, read timeout, request and
// response.
package z2;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

public class b_2 {
  public interface Encoder {
    void encode(Object value, Writer writer) throws e6.b_2, IOException;
  }

  public final Encoder a;

  public final int g;

  public b_2(Encoder encoder, int readTimeout) {
    this.a = encoder;
    this.g = readTimeout;
  }

  public static final class a_2 {
    public final URL a;

    public final Object b;

    public final String c;

    public a_2(URL url, Object body, String apiKey) {
      this.a = url;
      this.b = body;
      this.c = apiKey;
    }
  }

  public static final class b_3 {
    public final int a;

    public final URL b;

    public final long c;

    public b_3(int status, URL redirect, long nextRequestWaitMillis) {
      this.a = status;
      this.b = redirect;
      this.c = nextRequestWaitMillis;
    }
  }
}
