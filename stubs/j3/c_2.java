// Stand-in for the event-transport library's event store.
package j3;

public interface c_2 {
  int cleanUp();

  Iterable<b3.m_2> loadActiveContexts();
}
