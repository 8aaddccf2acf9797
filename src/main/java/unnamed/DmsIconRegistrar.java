package unnamed;

import com.dalranix.audioplayer.controller.dms.SDMSService;

import org.cybergarage.upnp.Icon;

/** adds the service icon to the media server of SDMSService */
public class DmsIconRegistrar implements Runnable {
  public final SDMSService service;

  public DmsIconRegistrar(SDMSService service) {
    this.service = service;
  }

  @Override public void run() {
    // The icon is served at "/ServiceIcon" as PNG.
    Icon icon = new DmsIconCallback(this);
    icon.setURL("/ServiceIcon");
    icon.setMimeType("image/png");
    service.mediaServer.addIcon(icon);
  }
}
