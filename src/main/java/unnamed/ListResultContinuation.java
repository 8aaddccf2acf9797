/*
 * Task continuation that ignores the finished task and returns a new completed task holding an
 * ArrayList copy of the captured collection.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListResultContinuation implements Continuation {
  public final Collection collection;
  
  public ListResultContinuation(Collection collection) {
    this.collection = collection;
  }
  
  @Override
  public final Object then(@NonNull Task task) {
    // The copy is taken when then runs, so later changes to the original collection do not alter
    // the returned list.
    List strings = new ArrayList<>();
    strings.addAll(this.collection);
    return Tasks.forResult(strings);
  }
}
