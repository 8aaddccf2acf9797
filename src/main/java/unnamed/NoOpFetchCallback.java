/*
 * String fetch callback whose onFetch does nothing, so every fetched value is dropped.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;

public class NoOpFetchCallback implements IFetchCallback<String> {
    public final FetchOwner fetch;

    public NoOpFetchCallback(FetchOwner job) {
        this.fetch = job;
    }

    @Override
    public void onFetch(String data) {
    }
}
