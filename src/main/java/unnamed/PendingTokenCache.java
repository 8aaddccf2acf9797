/*
 * Joins concurrent token requests per key. getToken returns the stored Task for an
 * (authorizedEntity, scope) pair if one exists. Otherwise it starts a request from the
 * TaskProvider, chains a PendingRequestRemover onto it on the executor, then stores and returns
 * the chained Task. removeRequest drops a key and returns the given task unchanged; after that,
 * the next getToken for the pair starts a new request.
 */
package unnamed;

import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * An in-memory cache from {@code (authorizedEntity, scope)} pairs to pending requests.
 */
public final class PendingTokenCache {

  public final Executor executor;
  /**
   * getToken and removeRequest are both synchronized on this instance, so their reads, puts and
   * removals on this map never interleave.
   */
  @GuardedBy("this")
  public final Map<Pair<String, String>, Task<String>> pendingRequests = new ArrayMap<>();

  public PendingTokenCache(Executor executor) {
    this.executor = executor;
  }

  /**
   * Returns the pending request stored for {@code authorizedEntity} and {@code scope} cache entry,
   * or else starts, stores and returns a new request from {@code tokenTaskProvider}.
   */
  public final synchronized Task<String> getToken(
      String authorizedEntity, String scope, TaskProvider tokenTaskProvider) {
    // Pair equality compares both strings, so the same entity with a different scope gets its own
    // request.
    Pair<String, String> key = new Pair<>(authorizedEntity, scope);
    Task<String> existingOperation = pendingRequests.get(key);
    if (existingOperation != null) {
      if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
        String valueOf = String.valueOf(key);
        Log.d("FirebaseInstanceId", new StringBuilder(String.valueOf(valueOf).length() + 29)
            .append("Joining ongoing request for: ")
            .append(valueOf)
            .toString());
      }
      return existingOperation;
    }
    if (Log.isLoggable("FirebaseInstanceId", Log.DEBUG)) {
      String valueOf2 = String.valueOf(key);
      Log.d("FirebaseInstanceId", new StringBuilder(String.valueOf(valueOf2).length() + 24)
          .append("Making new request for: ")
          .append(valueOf2)
          .toString());
    }
    // The stored and returned Task is the continuation, not the provider's own Task. Callers
    // joining it see the result only after the PendingRequestRemover step has run on the executor.
    Task<String> request = tokenTaskProvider.getTask()
        .continueWithTask(
            executor,
            new PendingRequestRemover(this, key));
    pendingRequests.put(key, request);
    return request;
  }

  public final synchronized Task removeRequest(Pair pair, Task task) {
    pendingRequests.remove(pair);
    return task;
  }
}
