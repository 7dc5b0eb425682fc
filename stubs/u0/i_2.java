// Stand-in for androidx's predicate type.
package u0;

public interface i_2 {
  boolean test(Object param1Object);
}
