/*
 * Click handler that asks the equalizer picker to dismiss its preset selection as a cancel,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.dalranix.audioplayer.view.player.SEqualizePicker;

public class EqualizerCancelClickListener
  implements View.OnClickListener
{
  public final SEqualizePicker picker;

  public EqualizerCancelClickListener(SEqualizePicker paramSEqualizePicker)
  {
    this.picker = paramSEqualizePicker;
  }

  @Override
  public void onClick(View paramView)
  {
    this.picker.dismissCancelPresetSelect();
  }
}
