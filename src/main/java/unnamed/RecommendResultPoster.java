package unnamed;

import java.util.List;

/**
 * Hands the fetched list preference to the caller on the main thread.
 */
public class RecommendResultPoster implements Runnable {
    public final RecommendFetchTask task;
    public final List preferences;

    public RecommendResultPoster(RecommendFetchTask task, List preferences) {
        this.task = task;
        this.preferences = preferences;
    }

    @Override
    public void run() {
        task.callback.onFetch(preferences);
    }
}
