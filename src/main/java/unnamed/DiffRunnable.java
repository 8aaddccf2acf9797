/*
 * Computes a list diff off the caller's thread, then hands the result to the differ's main-thread
 * executor. It holds the old and new lists and a generation number for the callbacks it builds
 * from itself.
 */
package unnamed;

import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;

import java.util.List;

public class DiffRunnable
  implements Runnable
{
  public final AsyncListDiffer differ;
  public final List newList;
  public final List oldList;
  public final int generation;

  public DiffRunnable(AsyncListDiffer paramAsyncListDiffer, List paramList1, List paramList2, int paramInt)
  {
    this.differ = paramAsyncListDiffer;
    this.oldList = paramList1;
    this.newList = paramList2;
    this.generation = paramInt;
  }

  @Override
  public void run()
  {
    // ListDiffCallback compares the two lists read through this runnable.
    final DiffUtil.DiffResult localDiffResult = DiffUtil.calculateDiff(new ListDiffCallback(this));
      // Posting to the main-thread executor keeps the list update off the diff thread.
      AsyncListDiffer.a(this.differ).getMainThreadExecutor().execute(new DiffResultRunnable(this, localDiffResult));
  }
}
