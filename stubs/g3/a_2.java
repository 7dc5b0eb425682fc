// Stand-in for the event-transport library's function type.
package g3;

public interface a_2 {
  Object apply(Object param1Object);
}
