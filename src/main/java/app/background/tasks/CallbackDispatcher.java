/*
 * Packs several unrelated callback bodies into one class that implements six callback interfaces,
 * picking the body by the kind value each constructor fixes. apply either posts a gzip-compressed
 * JSON request over HTTP and turns the outcome into a status-coded response, or groups cursor rows
 * into sets keyed by their first column. onActivityResult either forwards a sign-in result or
 * checks permission grants, fills the stored phone number and posts startup. execute either cleans
 * the event store or reschedules every active transport context, and onPurchasesUpdated consumes
 * or acknowledges purchases. The methods cast target to the type their branch expects, so a
 * mismatched kind and call fails with a ClassCastException.
 */
package app.background.tasks;

import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.encoders.EncodingException;
import com.kakao.sdk.auth.TalkAuthCodeActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.core.AppPrefs;
import app.core.BillingConnectionListener;
import app.core.BillingManager;
import app.kakao.login.StartupTask;
import s3.app.ui.MainActivity;
import s3.app.utils.PhoneUtils;

public final class CallbackDispatcher implements androidx.core.util.Predicate, Function, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, ActivityResultCallback, PurchasesUpdatedListener {
  // selects which callback body this instance runs
  public final int kind;
  
  /**
   * Object the selected body works on; its runtime type must match kind, because every method
   * casts it without checking.
   */
  public final Object target;
  
  public CallbackDispatcher(CctTransportBackend backend) {
    this.kind = 1;
    this.target = backend;
  }
  
  /**
   * Kind 6 reaches the default branch of apply, which fills this map in place from cursor rows.
   */
  public CallbackDispatcher(Map metadataByKey) {
    this.kind = 6;
    this.target = metadataByKey;
  }
  
  /**
   * Kind 7 is the only case onActivityResult handles by forwarding to the sign-in activity.
   */
  public CallbackDispatcher(TalkAuthCodeActivity talkAuthCodeActivity) {
    this.kind = 7;
    this.target = talkAuthCodeActivity;
  }
  
  /**
   * Kind 3 reaches the default branch of execute, which reschedules the initializer's active
   * contexts.
   */
  public CallbackDispatcher(WorkInitializer workInitializer) {
    this.kind = 3;
    this.target = workInitializer;
  }
  
  /**
   * Kind 2 makes execute return the result of cleaning this store.
   */
  public CallbackDispatcher(EventStore eventStore) {
    this.kind = 2;
    this.target = eventStore;
  }
  
  /**
   * Kind 8 reaches the default branch of onActivityResult, which reads the result as a permission
   * map.
   */
  public CallbackDispatcher(MainActivity mainActivity) {
    this.kind = 8;
    this.target = mainActivity;
  }
  
  /**
   * Kind 9 matters only to onPurchasesUpdated, which casts target to BillingManager without
   * looking at kind.
   */
  public CallbackDispatcher(BillingManager billingManager) {
    this.kind = 9;
    this.target = billingManager;
  }
  
  /**
   * Ignores kind and delegates to target as a java.util.function.Predicate over ClipData.Item, so
   * target must be such a predicate here.
   */
  public boolean test(Object item) {
    return ((Predicate)this.target).test((ClipData.Item)item);
  }
  
  /**
   * Kind 1 turns an HttpRequest into an HttpResponse; any other kind treats input as a Cursor and
   * target as the map to fill, and returns null.
   */
  @Override
  public Object apply(Object input) {
    try {
      switch (this.kind) {
        case 1: {
          CctTransportBackend backend = (CctTransportBackend)this.target;
          CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest)input;
          Logging.d("CctTransportBackend", "Making request to: %s", request.url);
          HttpURLConnection httpURLConnection = (HttpURLConnection)request.url.openConnection();
          // The connect timeout is fixed at 30 seconds while the read timeout comes from the
          // backend.
          httpURLConnection.setConnectTimeout(30000);
          httpURLConnection.setReadTimeout(backend.readTimeout);
          httpURLConnection.setDoOutput(true);
          // Redirects are not followed here, so a 301, 302 or 307 reaches the status check below
          // and is handed back with its Location URL.
          httpURLConnection.setInstanceFollowRedirects(false);
          httpURLConnection.setRequestMethod("POST");
          httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
          // These headers declare a gzip-compressed JSON body and accept a gzip-compressed reply.
          httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
          httpURLConnection.setRequestProperty("Content-Type", "application/json");
          httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
          String apiKey = request.apiKey;
          // The API key header is sent only when the request carries a key.
          if (apiKey != null)
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey); 
          // try-with-resources closes the gzip stream before the raw one, which writes the gzip
          // trailer before the response is read; opening the output stream is also where the
          // connection is made, so connect failures surface in this block.
          try (OutputStream outputStream = httpURLConnection.getOutputStream();
               OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
            backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
          } catch (ConnectException | UnknownHostException connectException) {
            Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", connectException);
            return new CctTransportBackend.HttpResponse(500, null, 0L);
          } catch (EncodingException | IOException encodeException) {
            Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", encodeException);
            return new CctTransportBackend.HttpResponse(400, null, 0L);
          } 
          // An IOException here is not caught locally; it leaves through the outer catch
          // unchanged.
          int responseCode = httpURLConnection.getResponseCode();
          Logging.i("CctTransportBackend", "Status Code: " + responseCode);
          Logging.i("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
          Logging.i("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
          if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new CctTransportBackend.HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
          } 
          // Any other non-200 status, for example 404, is returned with no URL and zero wait.
          if (responseCode != 200)
            return new CctTransportBackend.HttpResponse(responseCode, null, 0L); 
          // The body is gunzipped only when the reply's Content-Encoding is exactly gzip; a plain
          // JSON reply is parsed straight from the raw stream.
          try (InputStream inputStream = httpURLConnection.getInputStream();
               InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            // Only the next-request wait is taken from the parsed LogResponse and passed back with
            // the 200 status.
            long nextRequestWaitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis();
            return new CctTransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
          } 
        }
        // Groups rows by column 0: rows (5, a, b) and (5, c, d) leave key 5 mapped to one set
        // holding both Metadata entries. The long key is boxed to Long, so the map must be keyed
        // by Long for get to find earlier sets.
        default: {
          Map map = (Map)this.target;
          Cursor cursor = (Cursor)input;
          while (cursor.moveToNext()) {
            long key = cursor.getLong(0);
            Set set = (Set)map.get(key);
            if (set == null) {
              set = new HashSet();
              map.put(key, set);
            } 
            set.add(new SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
          } 
          return null;
        }
      } 
    } catch (Throwable thrown) {
      // Passes the throwable on unwrapped, so callers see its original type even when it is a
      // checked exception.
      throw sneakyThrow(thrown);
    } 
  }
  
  @Override
  public void onActivityResult(Object result) {
    switch (this.kind) {
      case 7:
        TalkAuthCodeActivity.handleTalkResult((TalkAuthCodeActivity)this.target, (ActivityResult)result);
        return;
      default: {
        MainActivity mainActivity = (MainActivity)this.target;
        Map<String, Boolean> map = (Map<String, Boolean>)result;
        Iterator<Map.Entry<String, Boolean>> iterator = map.entrySet().iterator();
        // allGranted stays true only if every denied entry is the notification permission;
        // deniedNames gathers a comma-separated label for each denied phone or location
        // permission.
        boolean allGranted = true;
        String deniedNames = "";
        while (iterator.hasNext()) {
          Map.Entry<String, Boolean> entry = iterator.next();
          // a denied notification permission does not block startup
          if (!entry.getValue() && !entry.getKey().equals("android.permission.POST_NOTIFICATIONS")) {
            allGranted = false;
            // Either phone permission adds the same label. A denied permission other than these
            // three and notifications still clears allGranted but adds no label.
            if (entry.getKey().equals("android.permission.READ_PHONE_NUMBERS") || entry.getKey().equals("android.permission.READ_PHONE_STATE")) {
              if (!deniedNames.isEmpty())
                deniedNames += ", "; 
              deniedNames += "\uc804\ud654";
            } 
            if (entry.getKey().equals("android.permission.ACCESS_FINE_LOCATION")) {
              if (!deniedNames.isEmpty())
                deniedNames += ", "; 
              deniedNames += "\uc704\uce58";
            } 
          } 
        } 
        // With everything needed granted, the phone number is filled only while sUPNUM is empty,
        // and startup is posted either way.
        if (allGranted) {
          if (AppPrefs.sUPNUM.equals("")) {
            String line1Number;
            // The permission checked depends on API level: READ_PHONE_STATE below 29,
            // READ_PHONE_NUMBERS from 29 on.
            if (ContextCompat.checkSelfPermission(mainActivity, (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) ? "android.permission.READ_PHONE_STATE" : "android.permission.READ_PHONE_NUMBERS") != PackageManager.PERMISSION_DENIED) {
              // If the line number is null or empty, the device's ANDROID_ID prefixed with 9 is
              // used; if reading it throws, or the phone permission is denied, the fixed literal
              // is used.
              line1Number = ((TelephonyManager)mainActivity.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
              if (line1Number == null || line1Number.equals("")) {
                try {
                  line1Number = "9" + Settings.Secure.getString(mainActivity.getContentResolver(), "android_id");
                } catch (Exception exception) {
                  line1Number = "010-000-0000";
                } 
              } 
            } else {
              line1Number = "010-000-0000";
            } 
            // Whichever source won is passed through cleanPhoneNumber before being stored.
            AppPrefs.sUPNUM = PhoneUtils.cleanPhoneNumber(line1Number);
          } 
          // The no-argument Handler binds to the current thread's Looper, so StartupTask runs only
          // after this callback returns.
          new Handler().post(new StartupTask(mainActivity));
        } else {
          // The collected labels are placed in front of a fixed message in the settings dialog.
          mainActivity.showSettingsDialog(deniedNames + " \uad8c\ud55c\uc774 \uc124\uc815\ub418\uc9c0 \uc54a\uc73c\uba74, \uc571\uc744 \uc815\uc0c1\uc801\uc73c\ub85c \uc218\ud589 \ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc124\uc815\uc5d0\uc11c \uad8c\ud55c\uc744 \ud5c8\uc6a9\ud574 \uc8fc\uc138\uc694. \n\n[\uc124\uc815 > \uad8c\ud55c]");
        } 
        return;
      }
    } 
  }
  
  @Override
  public Object execute() {
    switch (this.kind) {
      case 2:
        return ((EventStore)this.target).cleanUp();
      default: {
        WorkInitializer initializer = (WorkInitializer)this.target;
        for (TransportContext context : initializer.store.loadActiveContexts())
          initializer.scheduler.schedule(context, 1); 
        return null;
      }
    } 
  }
  
  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    // The target is read as BillingManager whatever kind holds.
    BillingManager billingManager = (BillingManager)this.target;
    // On OK with a list, each purchase is routed by the text before the first underscore of its
    // first product id: once_coins is consumed and sub_monthly is acknowledged, and an id without
    // an underscore is compared whole.
    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
      for (Purchase purchase : purchases) {
        if (purchase.getProducts().get(0).split("_")[0].equals("once")) {
          billingManager.consumePurchase(purchase);
          continue;
        } 
        billingManager.acknowledgePurchase(purchase);
      } 
    } else if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.USER_CANCELED && billingResult.getResponseCode() == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
      billingManager.billingClient.startConnection(new BillingConnectionListener(billingManager)); 
    } 
  }
  
  // rethrows checked exceptions from apply without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as an unchecked type at the call site and the cast is erased, so the original
    // throwable passes through; the RuntimeException return type only lets callers write throw.
    throw (T)thrown;
  }
}
