// Stand-in for the event-transport library's work initializer: its event store and scheduler.
package i3;

public class i_2 {
  public interface Scheduler {
    void schedule(b3.m_2 context, int attempt);
  }

  public final j3.c_2 b;

  public final Scheduler c;

  public i_2(j3.c_2 store, Scheduler scheduler) {
    this.b = store;
    this.c = scheduler;
  }
}
