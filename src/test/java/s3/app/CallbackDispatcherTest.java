/*
 * Tests CallbackDispatcher with each kind of object its constructors take: an event-transport HTTP
 * backend, a map filled from a cursor, an event store or work initializer, and the KakaoTalk auth
 * activity. A local HttpServer on a free port plays the upload endpoint, and seen keeps what it
 * last received so the upload tests can check the request that went out.
 */
package s3.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.MatrixCursor;

import androidx.activity.result.ActivityResult;

import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.kakao.sdk.auth.TalkAuthCodeActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.background.tasks.CallbackDispatcher;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
  private HttpServer server;

  /**
   * Filled by the /upload handler with the unzipped body and the X-Goog-Api-Key header.
   */
  private final Map<String, String> seen = new HashMap<>();

  // Writes the body as it is, or fails as an encoder does on an event it can't encode.
  private static DataEncoder encoder(boolean fails) {
    return new DataEncoder() {
      public void encode(Object value, Writer writer) throws IOException {
        if (fails)
          throw new EncodingException("bad event");
        writer.write(value.toString());
        writer.flush();
      }

      public String encode(Object value) {
        return value.toString();
      }
    };
  }

  @Before
  public void serve() throws Exception {
    // Port 0 lets the system pick a free port, which at() reads back.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/upload", exchange -> {
      // The request body must arrive gzip-compressed; it is decompressed before being stored.
      seen.put("body", new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8));
      seen.put("key", exchange.getRequestHeaders().getFirst("X-Goog-Api-Key"));
      // The reply is gzipped too, and its wait time is the JSON string "1234", which the client is
      // expected to read as the long 1234.
      exchange.getResponseHeaders().set("Content-Encoding", "gzip");
      // Length 0 sends the body chunked, with no declared length.
      exchange.sendResponseHeaders(200, 0);
      try (OutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
        out.write("{\"nextRequestWaitMillis\":\"1234\"}".getBytes(StandardCharsets.UTF_8));
      }
    });
    server.createContext("/moved", exchange -> {
      exchange.getResponseHeaders().set("Location", "http://127.0.0.1/elsewhere");
      // Length -1 sends the 302 with no body; only the Location header matters.
      exchange.sendResponseHeaders(302, -1);
      exchange.close();
    });
    server.start();
  }

  @After
  public void stop() {
    server.stop(0);
  }

  private CctTransportBackend.HttpResponse upload(DataEncoder encoder, String url) throws Exception {
    // The backend gets a 5000 ms read timeout; apply takes an HttpRequest and its result is cast
    // to the backend's HttpResponse.
    return (CctTransportBackend.HttpResponse) new CallbackDispatcher(new CctTransportBackend(encoder, 5000)).apply(new CctTransportBackend.HttpRequest(new URL(url), "{\"events\":1}", "key1"));
  }

  private String at(String path) {
    return "http://127.0.0.1:" + server.getAddress().getPort() + path;
  }

  @Test
  public void uploadSendsGzipAndReadsWait() throws Exception {
    CctTransportBackend.HttpResponse response = upload(encoder(false), at("/upload"));
    assertEquals(200, response.code);
    assertEquals(1234L, response.nextRequestMillis);
    assertEquals("{\"events\":1}", seen.get("body"));
    assertEquals("key1", seen.get("key"));
  }

  @Test
  public void uploadFailuresGiveTheirCodes() throws Exception {
    assertEquals(new URL("http://127.0.0.1/elsewhere"), upload(encoder(false), at("/moved")).redirectUrl);
    // Binding port 0 and closing the socket leaves a local port with no listener, so the
    // connection is refused.
    int closedPort;
    try (ServerSocket socket = new ServerSocket(0)) {
      closedPort = socket.getLocalPort();
    }
    // A refused connection is expected to come back as code 500 rather than an exception.
    assertEquals(500, upload(encoder(false), "http://127.0.0.1:" + closedPort + "/upload").code);
    // An encoder that throws is expected to give code 400.
    assertEquals(400, upload(encoder(true), at("/upload")).code);
  }

  @Test
  public void rowsAreGroupedByKey() {
    // Two rows share id 5 and one has id 6, so the sets for 5 and 6 should hold two and one
    // entries.
    MatrixCursor cursor = new MatrixCursor(new String[] {"id", "key", "value"});
    cursor.addRow(new Object[] {5L, "a", "b"});
    cursor.addRow(new Object[] {5L, "c", "d"});
    cursor.addRow(new Object[] {6L, "e", "f"});
    Map<Long, Set<?>> groups = new HashMap<>();
    new CallbackDispatcher(groups).apply(cursor);
    assertEquals(2, groups.get(5L).size());
    assertEquals(1, groups.get(6L).size());
  }

  @Test
  public void cleanUpCountsAndContextsAreRescheduled() {
    List<TransportContext> contexts = List.of(new TransportContext("a"), new TransportContext("b"));
    EventStore store = new EventStore() {
      public int cleanUp() {
        return 3;
      }

      public Iterable<TransportContext> loadActiveContexts() {
        return contexts;
      }
    };
    // Over a bare store, execute is expected to return cleanUp's count, 3.
    assertEquals(3, new CallbackDispatcher(store).execute());
    List<TransportContext> scheduled = new ArrayList<>();
    // The scheduler lambda adds the context only for attempt 1 and null otherwise, so the list
    // equals contexts only if every active context is scheduled once, in order, with attempt 1.
    new CallbackDispatcher(new WorkInitializer(store, (context, attempt) -> scheduled.add(attempt == 1 ? context : null))).execute();
    assertEquals(contexts, scheduled);
  }

  @Test
  public void talkResultIsHandedToActivity() {
    TalkAuthCodeActivity activity = Robolectric.buildActivity(TalkAuthCodeActivity.class).setup().get();
    Intent data = new Intent().putExtra("code", "abc");
    // An OK result with a code extra should become the activity's result unchanged and finish it.
    new CallbackDispatcher(activity).onActivityResult(new ActivityResult(Activity.RESULT_OK, data));
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(data, shadowOf(activity).getResultIntent());
    assertTrue(activity.isFinishing());
  }
}
