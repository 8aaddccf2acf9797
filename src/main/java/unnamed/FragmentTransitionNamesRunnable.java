/*
 * When run, gives transition names to two parallel lists of views. Each view is paired with the
 * name at the same index in its matching name list.
 */
package unnamed;

import android.support.v4.app.FragmentTransitionImpl;
import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.ArrayList;

public class FragmentTransitionNamesRunnable implements Runnable {
      public final FragmentTransitionImpl impl;
      public final int count;
      public final ArrayList fromViews;
      public final ArrayList fromNames;
      public final ArrayList toViews;
      public final ArrayList toNames;

      public FragmentTransitionNamesRunnable(FragmentTransitionImpl impl, int count, ArrayList fromViews, ArrayList fromNames, ArrayList toViews, ArrayList toNames) {
         this.impl = impl;
         this.count = count;
         this.fromViews = fromViews;
         this.fromNames = fromNames;
         this.toViews = toViews;
         this.toNames = toNames;
      }

      @Override
      public void run() {
         // Only the first count entries are read, so all four lists must hold at least count
         // elements or get throws IndexOutOfBoundsException; with count 2, views 0 and 1 on each
         // side get names 0 and 1.
         for(int i = 0; i < count; ++i) {
            ViewCompat.setTransitionName((View)this.fromViews.get(i), (String)this.fromNames.get(i));
            ViewCompat.setTransitionName((View)this.toViews.get(i), (String)this.toNames.get(i));
         }

      }
}
