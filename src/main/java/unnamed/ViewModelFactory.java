/*
 * ViewModel factory that returns a new LoaderViewModel whatever class is requested; the cast to T
 * is unchecked, so a request for another class still gets a LoaderViewModel.
 */
package unnamed;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;
import android.support.v4.app.LoaderManagerImpl;

public final class ViewModelFactory implements ViewModelProvider.Factory {
   @Override
   @NonNull
   public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      return (T) new LoaderManagerImpl.LoaderViewModel();
   }
}
