// Stand-in for Kotlin's two-argument function type.
package i8;

public interface p_2 {
  Object invoke(Object param1Object1, Object param1Object2);
}
