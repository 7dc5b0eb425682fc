// Stand-in for the event-transport library's encoding exception.
package e6;

public class b_2 extends Exception {
  public b_2(String message) {
    super(message);
  }
}
