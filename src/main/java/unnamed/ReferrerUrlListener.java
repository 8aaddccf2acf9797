/*
 * Reads a page URL from a data layer update. When the URL's query has a referrer parameter, passes
 * that value with the context to zzcw.zzh.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.zzcw;

import java.util.Map;

public final class ReferrerUrlListener implements DataLayer.b {
  public final Context context;

  public ReferrerUrlListener(Context context) {
    this.context = context;
  }

  public final void a(Map<String, Object> map) {
    // Checks a flat "gtm.url" key first, then a "url" entry in a nested "gtm" map; non-string
    // values are ignored. A query holding referrer=abc yields abc.
    Object url = map.get("gtm.url");

    if (url == null) {
      Object gtm = map.get("gtm");

      if (gtm != null && gtm instanceof Map) {
        url = ((Map) gtm).get("url");
      }
    }

    if (url != null && url instanceof String) {
      String referrer = Uri.parse((String) url).getQueryParameter("referrer");

      if (referrer != null) {
        zzcw.zzh(this.context, referrer);
      }
    }
  }
}
