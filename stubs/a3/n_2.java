// Stand-in for the event-transport library's upload reply: reads nextRequestWaitMillis from JSON.
package a3;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class n_2 {
  private long nextRequestWaitMillis;

  public static n_2 fromJson(Reader reader) throws IOException {
    n_2 reply = new n_2();
    JsonReader json = new JsonReader(reader);
    json.beginObject();
    while (json.hasNext()) {
      if (json.nextName().equals("nextRequestWaitMillis")) {
        reply.nextRequestWaitMillis = json.nextLong();
      } else {
        json.skipValue();
      }
    }
    json.endObject();
    return reply;
  }

  public long getNextRequestWaitMillis() {
    return nextRequestWaitMillis;
  }
}
