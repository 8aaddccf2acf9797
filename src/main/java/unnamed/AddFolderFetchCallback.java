/*
 * Delivers a fetched list of folders to the fragment it was built with. onFetch first stores the
 * list on the fragment through a static helper, then asks that fragment to refresh its adapter.
 */
package unnamed;

import com.dalranix.audioplayer.api.base.IFetchCallback;
import com.dalranix.audioplayer.api.base.SFolder;
import com.dalranix.audioplayer.view.musicsetting.AddFolderFragment;

import java.util.List;

public class AddFolderFetchCallback implements IFetchCallback<List<SFolder>> {

	public final AddFolderFragment fragment;

	public AddFolderFetchCallback(AddFolderFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onFetch(List<SFolder> obj) {
		AddFolderFragment.setFolders(fragment, obj);
		AddFolderFragment.invokeRefreshAdapter(fragment);
	}
}
