/*
 * Callback interface for handing a Request2, together with any payload object, to a queue.
 */
package unnamed;

public interface TaskQueue {
    void enqueue(Request2 request, Object payload);
}
