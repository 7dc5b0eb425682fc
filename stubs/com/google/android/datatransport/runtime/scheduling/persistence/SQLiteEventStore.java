// Stand-in for the event-transport library's SQLite event store pieces: its row function and a
// metadata entry. The served library keeps them private, and CallbackDispatcher uses them.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class SQLiteEventStore {
  public interface Function {
    Object apply(Object input);
  }

  public static final class Metadata {
    public final String key;

    public final String value;

    public Metadata(String key, String value, Object unused) {
      this.key = key;
      this.value = value;
    }
  }
}
