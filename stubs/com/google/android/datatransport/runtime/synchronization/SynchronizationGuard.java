// Stand-in for the event-transport library's synchronization guard and its critical section.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
  interface CriticalSection {
    Object execute();
  }
}
