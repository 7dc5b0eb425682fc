// Stand-in for the event-transport library's event store.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
  int cleanUp();

  Iterable<TransportContext> loadActiveContexts();
}
