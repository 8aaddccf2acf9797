/*
 * Completes a media browser load by writing each media item into its own Parcel. It passes that
 * list, with the value of a(), to the result callback. detach forwards to the callback's
 * no-argument a().
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.MediaBrowserServiceCompatApi26;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MediaItemsResult extends MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> {

   public final MediaBrowserServiceCompat.e service;
   public final MediaBrowserServiceCompatApi26.b resultCallback;

   public MediaItemsResult(MediaBrowserServiceCompat.e service, Object tag, MediaBrowserServiceCompatApi26.b resultCallback) {
      super(tag);
      this.service = service;
      this.resultCallback = resultCallback;
   }

   @Override
   public void a(List<MediaBrowserCompat.MediaItem> items) {
      List<Parcel> parcels;
      // A null item list is forwarded as null, not as an empty list.
      if(items != null) {
         parcels = new ArrayList<>();
         Iterator<MediaBrowserCompat.MediaItem> iterator = items.iterator();

         while(iterator.hasNext()) {
            MediaBrowserCompat.MediaItem item = iterator.next();
            // Each Parcel obtained here goes into the list and is not recycled in this method.
            Parcel parcel = Parcel.obtain();
            // Flags 0 request a plain write of the item.
            item.writeToParcel(parcel, 0);
            parcels.add(parcel);
         }
      } else {
         parcels = null;
      }

      this.resultCallback.a(parcels, this.a());
   }

   @Override
   public void detach() {
      this.resultCallback.a();
   }
}
