/*
 * Supplies a Task whose result is a String.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
  Task<String> getTask();
}
