package unnamed;

/**
 * The preference request failed: the caller gets the cached preference instead (empty when there is
 * none), on the main thread.
 */
public class RecommendFailurePoster implements Runnable {
    public final RecommendFetchTask task;

    public RecommendFailurePoster(RecommendFetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onFetch(task.owner.parsePreferences(task.entity.getJsonString()));
    }
}
