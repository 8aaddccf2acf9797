/*
 * Shows the player as a foreground-service notification driven by a media session's controller.
 * show subscribes to playback-state changes and posts the first notification, each later change
 * rebuilds it from the controller's current metadata, and stopNotification drops the subscription
 * and leaves the foreground. The first post with metadata promotes the service to foreground,
 * later posts replace notification 9901, and null metadata removes foreground status. Buttons in
 * both custom layouts send control actions to SMusicPlayerService, and tapping the body brings
 * StartActivity forward.
 */
package com.dalranix.audioplayer.controller.player;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.torremex.util.log.Logger;
import com.torremex.util.view.SUIDefine;
import com.crashlytics.android.Crashlytics;
import com.dalranix.audioplayer.R;
import com.dalranix.audioplayer.SApplication;
import com.dalranix.audioplayer.view.StartActivity;

public class PlayerNotification {
  public final static String ACTION_NOTIFICATION_DELETE = "com.dalranix.audioplayer.ACTION_NOTIFICATION_DELETE";

  public final PendingIntent nextIntent;
  public final PendingIntent previousIntent;
  public final PendingIntent playPauseIntent;
  public final PendingIntent contentIntent;
  public final PendingIntent closeIntent;
  /**
   * Used as both width and height of the square placeholder cover.
   */
  public final int albumArtWidth;
  public final Logger logger;


  public Service service = null;
  /**
   * Decides in updateNotification whether to call startForeground or just replace the posted
   * notification; cleared whenever foreground is stopped.
   */
  public boolean foregroundStarted = false;
  public MediaControllerCompat mediaController = null;
  public NotificationManager notificationManager = null;
  /**
   * Only playback-state changes are observed; a metadata change reaches the notification at the
   * next state change or refreshNotification call.
   */
  public final MediaControllerCompat.Callback mediaCallback = new MediaControllerCompat.Callback() {
    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
      updateNotification(mediaController.getMetadata(), state);
    }
  };

  public PlayerNotification(Service service, MediaSessionCompat mediaSession) {
    super();
    this.service = service;
    this.mediaController = mediaSession.getController();
    this.notificationManager = (NotificationManager) this.service.getSystemService(Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Channel "8855" is the one buildNotification posts to on Android O and later; a null sound
      // keeps each rebuild silent.
      final NotificationChannel mChannel = new NotificationChannel("8855", "Sound+ Player", NotificationManager.IMPORTANCE_DEFAULT);
      mChannel.setShowBadge(false);
      mChannel.setSound(null, null);
      this.notificationManager.createNotificationChannel(mChannel);
    }
    logger = SApplication.logger;

    {
      final Intent intent = new Intent(service, SMusicPlayerService.class);
      intent.setAction("com.dalranix.audioplayer.Controller.Next");
      // All five PendingIntents share request code 9900 with FLAG_CANCEL_CURRENT, yet stay
      // distinct because Android compares intents by action, and each has its own.
      this.nextIntent = PendingIntent.getService(service, 9900, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
    {
      final Intent intent = new Intent(service, SMusicPlayerService.class);
      intent.setAction("com.dalranix.audioplayer.Controller.Previous");
      this.previousIntent = PendingIntent.getService(service, 9900, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
    {
      final Intent intent = new Intent(service, SMusicPlayerService.class);
      intent.setAction("com.dalranix.audioplayer.Controller.Player");
      this.playPauseIntent = PendingIntent.getService(service, 9900, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }
    {
      final Intent intent = new Intent(service, SMusicPlayerService.class);
      intent.setAction(ACTION_NOTIFICATION_DELETE);
      this.closeIntent = PendingIntent.getService(service, 9900, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    // Launcher-style main intent with BROUGHT_TO_FRONT, so tapping the notification body brings
    // the app's StartActivity forward.
    final Intent intent = new Intent(service, StartActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
    intent.setAction(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    this.contentIntent = PendingIntent.getActivity(service, 9900, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    albumArtWidth = SUIDefine.getInstance(service).getLayoutWidth(300.0);
  }


  public void show() {
    // The callback is registered before the first post so no later state change is missed, and
    // cancelAll clears any leftover notification from this app first.
    mediaController.registerCallback(mediaCallback);
    notificationManager.cancelAll();
    updateNotification(mediaController.getMetadata(), mediaController.getPlaybackState());
  }

  public void stopNotification() {
    mediaController.unregisterCallback(mediaCallback);
    notificationManager.cancelAll();
    // stopForeground(true) also removes the notification, and resetting the flag makes the next
    // update call startForeground again.
    service.stopForeground(true);
    foregroundStarted = false;
  }

  public static String sanitizeText(String text) {
    try {
      // The non-short-circuit "|" always runs equals, so null throws and is caught: null, "" and
      // "<unknown>" all become "", anything else is returned unchanged.
      if (TextUtils.isEmpty(text) | text.equals("<unknown>")) return "";
    } catch (Exception ignored) {
      return "";
    }
    return text;
  }

  /**
   * Exceptions are logged and reported to Crashlytics, never rethrown, so the media callback
   * cannot fail; a null playback state makes buildNotification throw and ends here too.
   */
  public final void updateNotification(final MediaMetadataCompat metadata, final PlaybackStateCompat state) {
    try {
      if (metadata != null) {
        if (foregroundStarted) {
          notificationManager.notify(9901, buildNotification(metadata, state));
        } else {
          service.startForeground(9901, buildNotification(metadata, state));
          foregroundStarted = true;
        }
      } else {
        service.stopForeground(true);
        foregroundStarted = false;
      }
    } catch (Exception e) {
      logger.error("update notification failed, " + e);
      Crashlytics.logException(new RuntimeException("update notification failed", e));
    }
  }

  public void refreshNotification(final PlaybackStateCompat state) {
    updateNotification(mediaController.getMetadata(), state);
  }

  public void cancelNotification() {
    notificationManager.cancelAll();
  }

  public final Notification buildNotification(final MediaMetadataCompat metadata, final PlaybackStateCompat state) {
    // Only the artist goes through sanitizeText; the title is shown as the metadata holds it.
    final String title = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    final String artist = sanitizeText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
    // Buffering counts as playing, so the toggle shows the pause icon while a track loads.
    final boolean isPlaying = state.getState() == PlaybackStateCompat.STATE_PLAYING || state.getState() == PlaybackStateCompat.STATE_BUFFERING;

    // Both branches build the same notification; only the O and later builder takes the "8855"
    // channel id.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      final Notification.Builder builder = new Notification.Builder(service, "8855");
      builder.setSmallIcon(R.drawable.icon_app_status_bar);
      builder.setContentTitle(title);
      builder.setContentText(artist);
      builder.setShowWhen(false);
      builder.setOngoing(true);
      builder.setContentIntent(contentIntent);
      builder.setVisibility(Notification.VISIBILITY_PUBLIC);
      builder.setTicker(service.getString(R.string.player_nowPlaying, artist, title));
      builder.setPriority(Notification.PRIORITY_MAX);
      Bitmap album = metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART);
      // Falls back to a scaled placeholder when the metadata carries no album bitmap.
      if (album == null) album = loadPlaceholderCover(albumArtWidth);
      builder.setLargeIcon(album);
      // The collapsed and expanded layouts get the same text, art and button wiring.
      builder.setCustomContentView(buildRemoteViews(R.layout.notification_player_normal, title, artist, album, isPlaying));
      builder.setCustomBigContentView(buildRemoteViews(R.layout.notification_player_large, title, artist, album, isPlaying));
      return builder.build();
    } else {
      final NotificationCompat.Builder builder = new NotificationCompat.Builder(service);
      builder.setSmallIcon(R.drawable.icon_app_status_bar);
      builder.setContentTitle(title);
      builder.setContentText(artist);
      builder.setShowWhen(false);
      builder.setOngoing(true);
      builder.setContentIntent(contentIntent);
      builder.setVisibility(Notification.VISIBILITY_PUBLIC);
      builder.setTicker(service.getString(R.string.player_nowPlaying, artist, title));
      builder.setPriority(Notification.PRIORITY_MAX);
      Bitmap album = metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART);
      if (album == null) album = loadPlaceholderCover(albumArtWidth);
      builder.setLargeIcon(album);
      builder.setCustomContentView(buildRemoteViews(R.layout.notification_player_normal, title, artist, album, isPlaying));
      builder.setCustomBigContentView(buildRemoteViews(R.layout.notification_player_large, title, artist, album, isPlaying));
      return builder.build();
    }
  }

  @Nullable
  public final Bitmap loadPlaceholderCover(int width) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.outWidth = width;
    options.outHeight = width;
    // Decodes the placeholder in RGB_565, then scales it to a width by width square when decoding
    // succeeded.
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    Bitmap bm = BitmapFactory.decodeResource(service.getResources(), R.drawable.s_cover_placeholder, options);
    if (bm != null) bm = Bitmap.createScaledBitmap(bm, width, width, true);
    BitmapDrawable dr = new BitmapDrawable(service.getResources(), bm);
    dr.setFilterBitmap(true);
    dr.setAntiAlias(true);
    // Returns null when the resource could not be decoded, since the drawable then wraps no
    // bitmap.
    return dr.getBitmap();
  }

  public final RemoteViews buildRemoteViews(int layoutId, final String title, final String artist,
                                       final Bitmap albumArt, final boolean isPlaying) {
    final RemoteViews remoteView = new RemoteViews(service.getPackageName(), layoutId);
    remoteView.setOnClickPendingIntent(R.id.notificationPlayer_close, closeIntent);
    remoteView.setOnClickPendingIntent(R.id.notificationPlayer_previous, previousIntent);
    remoteView.setOnClickPendingIntent(R.id.notificationPlayer_playbackToggle, playPauseIntent);
    remoteView.setOnClickPendingIntent(R.id.notificationPlayer_next, nextIntent);
    // The toggle view carries both the play/pause intent and an icon showing the action a tap
    // would take: pause while playing, play otherwise.
    remoteView.setImageViewResource(R.id.notificationPlayer_playbackToggle, isPlaying ? R.drawable.mc_icon_pause : R.drawable.mc_icon_play);
    remoteView.setTextViewText(R.id.notificationPlayer_trackTitle, title);
    remoteView.setTextViewText(R.id.notificationPlayer_artist, artist);
    remoteView.setImageViewBitmap(R.id.notificationPlayer_artImage, albumArt);
    return remoteView;
  }
}
