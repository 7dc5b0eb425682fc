// Stand-in for the event-transport library's upload reply: reads nextRequestWaitMillis from JSON.
package com.google.android.datatransport.cct.internal;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class LogResponse {
  private long nextRequestWaitMillis;

  public static LogResponse fromJson(Reader reader) throws IOException {
    LogResponse reply = new LogResponse();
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
    // With no nextRequestWaitMillis field this stub returns 0, while the library's reader throws
    // an IOException.
    return reply;
  }

  public long getNextRequestWaitMillis() {
    return nextRequestWaitMillis;
  }
}
