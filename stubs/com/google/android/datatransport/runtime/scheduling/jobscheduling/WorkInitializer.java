// Stand-in for the event-transport library's work initializer: its event store and scheduler. The
// served library keeps them private, and CallbackDispatcher reads them.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class WorkInitializer {
  public final EventStore store;

  public final WorkScheduler scheduler;

  public WorkInitializer(EventStore store, WorkScheduler scheduler) {
    this.store = store;
    this.scheduler = scheduler;
  }
}
