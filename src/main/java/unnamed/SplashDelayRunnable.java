/*
 * Waits two seconds on the thread that runs it, then sends an empty message to the handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class SplashDelayRunnable implements Runnable {
  public final Handler handler;
  public final SpotifyTrackUrlFetcher owner;

  public SplashDelayRunnable(SpotifyTrackUrlFetcher owner, Handler handler) {
    this.owner = owner;
    this.handler = handler;
  }

  public void run() {
    try {
      Thread.sleep(2000L);
      Message message = new Message();
      this.handler.sendMessage(message);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
