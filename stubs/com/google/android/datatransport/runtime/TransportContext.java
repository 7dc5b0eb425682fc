// Stand-in for the event-transport library's transport context.
package com.google.android.datatransport.runtime;

public class TransportContext {
  public final String backendName;

  public TransportContext(String backendName) {
    this.backendName = backendName;
  }
}
