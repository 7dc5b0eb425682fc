// Stand-in for the event-transport library's transport context.
package b3;

public class m_2 {
  public final String backendName;

  public m_2(String backendName) {
    this.backendName = backendName;
  }
}
