// Stand-in for androidx's activity result callback.
package d;

public interface b_2 {
  void onActivityResult(Object param1Object);
}
