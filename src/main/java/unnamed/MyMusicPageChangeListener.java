/*
 * Listens to the activity's pager. It records the selected page through
 * MyMusicCustomActivity.setCurrentPage and shows the edit button only on page 0. Scroll callbacks
 * do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalranix.audioplayer.view.mymusic.MyMusicCustomActivity;

public class MyMusicPageChangeListener implements ViewPager.OnPageChangeListener {
  public final MyMusicCustomActivity activity;

  public MyMusicPageChangeListener(MyMusicCustomActivity activity) {
    this.activity = activity;
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override public void onPageSelected(int position) {
    // The page is recorded before the button is toggled, whatever the position.
    MyMusicCustomActivity.setCurrentPage(activity, position);
    if (position == 0) {
      // If editButton is null, only the page is recorded.
      if (activity.editButton != null) activity.editButton.setVisibility(View.VISIBLE);
    } else {
      if (activity.editButton != null) activity.editButton.setVisibility(View.GONE);
    }
  }

  @Override public void onPageScrollStateChanged(int state) {

  }

}
