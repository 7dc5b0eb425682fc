/*
 * Holds one public static final int constant, whose value the compiler inlines into any code that
 * reads it.
 */
package app.resource.ids;

public final class ViewIds {
  public static final int view_tree_saved_state_registry_owner = 2131296795;
}
