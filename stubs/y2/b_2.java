// Stand-in for the event-transport library's encoding.
package y2;

public final class b_2 {
  public final String name;

  public b_2(String name) {
    this.name = name;
  }
}
