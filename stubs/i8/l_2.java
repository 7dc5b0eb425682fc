// Stand-in for Kotlin's one-argument function type.
package i8;

public interface l_2 {
  Object invoke(Object param1Object);
}
