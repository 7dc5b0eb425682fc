// Stand-in for the event-transport library's work scheduler.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public interface WorkScheduler {
  void schedule(TransportContext context, int attemptNumber);
}
