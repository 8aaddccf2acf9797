package unnamed;

import android.content.Context;
import android.support.v4.provider.FontRequest;
import android.support.v4.provider.FontsContractCompat;

import java.util.concurrent.Callable;

/** The function to fetch the font. */
public final class FontFetchCallable implements Callable<FontsContractCompat.a> {
  public final Context context;

  public final FontRequest request;

  public final int timeoutMs;

  public final String cacheKey;

  /**
   * timeoutMs is passed unchanged to the font fetch.
   */
  public FontFetchCallable(Context context, FontRequest request, int timeoutMs, String cacheKey) {
    this.context = context;
    this.request = request;
    this.timeoutMs = timeoutMs;
    this.cacheKey = cacheKey;
  }

  /**
   * Fetch font using provided information.
   *
   * @return the fetch result; its font is cached under the cache key when present.
   */
  @Override
  public FontsContractCompat.a call() {
    final FontsContractCompat.a result =
        FontsContractCompat.a(this.context, this.request, this.timeoutMs);
    // Only a fetched font is cached under cacheKey, so a failed fetch leaves the cache untouched.
    // The result is returned either way.
    if (result.a != null) {
        FontsContractCompat.a().put(this.cacheKey, result.a);
    }
    return result;
  }
}
