// Stand-in for the event-transport library's SQLite event store pieces: its row function, its
// encoding and a metadata entry.
package j3;

public final class k_2 {
  public static final y2.b_2 e = new y2.b_2("proto");

  public interface b_2 {
    Object apply(Object param1Object);
  }

  public static final class c_2 {
    public final String key;

    public final String value;

    public c_2(String key, String value, Object extra) {
      this.key = key;
      this.value = value;
    }
  }
}
