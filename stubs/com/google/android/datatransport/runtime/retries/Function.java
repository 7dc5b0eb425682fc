// Stand-in for the event-transport library's retried function type.
package com.google.android.datatransport.runtime.retries;

public interface Function {
  Object apply(Object input);
}
