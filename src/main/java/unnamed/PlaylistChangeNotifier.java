/*
 * Coalesces playlist change notifications for an ActionSender on the main thread. Each notify
 * method adds its path to pendingActions and calls scheduleDispatch. scheduleDispatch queues a
 * PlaylistDispatchTask one second later unless one is already queued, so a burst of notifications
 * shares one delayed message. dispatchPlaylistChange maps each path to the matching sender call.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.caltazo.obuservicephone.ActionSender;

import java.util.HashSet;

public class PlaylistChangeNotifier {
  /**
   * The class hash code serves as the message's what value, which lets hasMessages find a dispatch
   * already queued on this handler.
   */
  public static final int messageWhat = PlaylistChangeNotifier.class.hashCode();

  public final ActionSender sender;
  public final Handler handler;
  /**
   * Being a set, it collapses repeated notifications of one path before dispatch into a single
   * entry.
   */
  public final HashSet<String> pendingActions;
  
  public PlaylistChangeNotifier(Context unusedContext, ActionSender sender) {
    this.sender = sender;
    pendingActions = new HashSet<>();

    handler = new Handler(Looper.getMainLooper());
  }

  public static HashSet getPendingActions(PlaylistChangeNotifier notifier) {
    return notifier.pendingActions;
  }

  public static void dispatchChange(PlaylistChangeNotifier notifier, String path) {
    notifier.dispatchPlaylistChange(path);
  }

  public final void dispatchPlaylistChange(String path) {
    // Unmatched paths do nothing; a null path throws NullPointerException from the string switch.
    switch (path) {

      case "/playlist/search":
        sender.onSearchChange();
        break;
      case "/playlist/0":
        sender.onScenarioChange();
        break;
      case "/playlist/1":
        sender.onMoodChange();
        break;
      case "/playlist/2":
        sender.onMusicPlaygroundChange();
        break;
      case "/playlist/3":
        sender.onGuessLikeChange();
        break;
      case "/playlist/4":
        sender.onHotChange();
        break;
      case "/playlist/5":
        sender.onMyMusicChange();
        break;
    }
  }

  public void notifyGuessLike() {
    enqueueAction("/playlist/3");
  }

  public void notifyHot() {
    enqueueAction("/playlist/4");
  }

  public void notifyMood() {
    enqueueAction("/playlist/1");
  }

  public void notifyMyMusic() {
    enqueueAction("/playlist/5");
  }

  public void notifyMusicPlayground() {
    enqueueAction("/playlist/2");
  }

  public void notifyScenario() {
    enqueueAction("/playlist/0");
  }

  public final void enqueueAction(String path) {
    pendingActions.add(path);
    scheduleDispatch();
  }

  /**
   * Example: notifyHot at 0 ms and notifyMood at 400 ms both put their paths in the set, and only
   * the message posted at 0 ms runs, at 1000 ms.
   */
  public final void scheduleDispatch() {
    // 已經有了，不用再加 delay
    if (handler.hasMessages(messageWhat)) {
      return;
    }

    Message msg = Message.obtain(handler, new PlaylistDispatchTask(this));
    msg.what = messageWhat;
    handler.sendMessageDelayed(msg, 1000);
  }
}
