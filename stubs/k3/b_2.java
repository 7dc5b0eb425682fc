// Stand-in for the event-transport library's synchronization guard and its critical section.
package k3;

public interface b_2 {
  interface a_2 {
    Object execute();
  }
}
