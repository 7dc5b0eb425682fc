// Stand-in for the event-transport library's HTTP backend: its encoder, read timeout, request and
// response. The served library keeps these members private, and CallbackDispatcher reads them.
package com.google.android.datatransport.cct;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public class CctTransportBackend {
  public final DataEncoder dataEncoder;

  public final int readTimeout;

  public CctTransportBackend(DataEncoder dataEncoder, int readTimeout) {
    this.dataEncoder = dataEncoder;
    this.readTimeout = readTimeout;
  }

  public static final class HttpRequest {
    public final URL url;

    public final Object requestBody;

    public final String apiKey;

    public HttpRequest(URL url, Object requestBody, String apiKey) {
      this.url = url;
      this.requestBody = requestBody;
      this.apiKey = apiKey;
    }
  }

  public static final class HttpResponse {
    public final int code;

    public final URL redirectUrl;

    public final long nextRequestMillis;

    public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
      this.code = code;
      this.redirectUrl = redirectUrl;
      this.nextRequestMillis = nextRequestMillis;
    }
  }
}
