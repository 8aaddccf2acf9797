/*
 * Keeps the equalizer device in step with a preset picked in the UI and with the link service's
 * connection state. While the link reports connected, the device is held at STANDARD and UI picks
 * are only remembered; when it reports disconnected, the remembered preset is applied. The
 * observer is registered in the constructor, so state changes are followed for the controller's
 * whole life. A failure while setting the device resets the remembered preset to STANDARD and
 * reports that to the panel.
 */
package com.dalranix.audioplayer.controller.player;

import com.torremex.util.Observable;
import com.dalranix.audioplayer.controller.player.renderer.EqualizerDevice;
import com.dalranix.audioplayer.controller.player.renderer.TEqualizerPreset;
import com.midero.obuservicebase.base.LinkService;

public final class EqualizerPresetController {
  public final LinkService linkService;
  public final EqualizerDevice equalizerDevice;
  public final Observable.Observer<LinkService.LinkServiceState> linkStateObserver;

  public TEqualizerPreset currentPreset;
  public final EqualizerPanel panel;


  public EqualizerPresetController(LinkService linkService, EqualizerPanel comboBox,
                                   EqualizerDevice equalizerDevice) {
    this.linkService = linkService;
    this.linkStateObserver = new PresetStateObserver();
    this.linkService.addStateObserver(linkStateObserver);
    this.equalizerDevice = equalizerDevice;
    this.panel = comboBox;
  }

  public void selectPresetFormUI(TEqualizerPreset preset) {
    try {
      // The pick is remembered even while connected, so the state observer can apply it once the
      // link drops.
      if (!linkService.isConnected()) equalizerDevice.setEqualizer(preset);
      currentPreset = preset;
      panel.onPresetChange(currentPreset);
    } catch (Exception e) {
      // Only the remembered value and the panel fall back to STANDARD here; the device is not set
      // again.
      currentPreset = TEqualizerPreset.STANDARD;
      panel.onPresetChange(currentPreset);
    }
  }

  public interface EqualizerPanel {
    void onPresetChange(final TEqualizerPreset currentPreset);
  }

  private class PresetStateObserver implements Observable.Observer<LinkService.LinkServiceState> {
    @Override
    public void update(Observable<? extends LinkService.LinkServiceState> observable,
                       LinkService.LinkServiceState state) {
      try {
        // A connected link forces STANDARD regardless of the remembered preset.
        if (state.isConnected) equalizerDevice.setEqualizer(TEqualizerPreset.STANDARD);
        else equalizerDevice.setEqualizer(currentPreset);
      } catch (Exception e) {
        currentPreset = TEqualizerPreset.STANDARD;
        panel.onPresetChange(currentPreset);
      }
    }
  }
}
