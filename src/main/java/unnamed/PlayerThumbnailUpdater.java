/*
 * Carries two flags, a bitmap and a video id taken at construction, and applies them when run
 * through three calls on the owner's this$0 object.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PlayerThumbnailUpdater implements Runnable {
  public final boolean enabled;
  public final boolean ready;
  public final Bitmap thumbnail;
  public final String videoId;
  public final com.google.android.youtube.player.internal.p.a owner;

  public PlayerThumbnailUpdater(com.google.android.youtube.player.internal.p.a owner, boolean enabled, boolean ready, Bitmap thumbnail, String videoId) {
    this.owner = owner;
    this.enabled = enabled;
    this.ready = ready;
    this.thumbnail = thumbnail;
    this.videoId = videoId;
  }

  public final void run() {
    // The calls run in this order: p.a with the enabled flag, p.b with the ready flag, then a with
    // the thumbnail and id.
    com.google.android.youtube.player.internal.p.a(this.owner.this$0, this.enabled);
    com.google.android.youtube.player.internal.p.b(this.owner.this$0, this.ready);
    this.owner.this$0.a(this.thumbnail, this.videoId);
  }
}
