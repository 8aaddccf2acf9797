/*
 * Switches the search screen into history edit mode: swaps the edit button for a done button,
 * refreshes the history list, hides the keyboard and the query field, and shows the history
 * layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalranix.audioplayer.view.search.SearchMusicContextFragment;

public class SearchModeClickListener implements View.OnClickListener {
  public final SearchMusicContextFragment fragment;

  public SearchModeClickListener(SearchMusicContextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    SearchMusicContextFragment.getEditButton(this.fragment).setVisibility(View.GONE);
    SearchMusicContextFragment.getEditDoneButton(this.fragment).setVisibility(View.VISIBLE);
    // Passes 0 to the history adapter's setCheckBox, then redraws the whole list so every row
    // picks up the change.
    SearchMusicContextFragment.getHistoryAdapter(this.fragment).setCheckBox(0);
    SearchMusicContextFragment.getHistoryAdapter(this.fragment).notifyDataSetChanged();

    InputMethodManager inputMethodManager = (InputMethodManager) this.fragment.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    // The edit button is gone but still attached to the window, so its window token still works
    // for closing the keyboard.
    inputMethodManager.hideSoftInputFromWindow(SearchMusicContextFragment.getEditButton(this.fragment).getWindowToken(), 0);
    SearchMusicContextFragment.getNotUseLayout(this.fragment).setVisibility(View.VISIBLE);
    SearchMusicContextFragment.getMicButton(this.fragment).setEnabled(false);
    SearchMusicContextFragment.getQueryEdit(this.fragment).setVisibility(View.GONE);

    // Marks a pending search in the fragment while the mic stays disabled.
    SearchMusicContextFragment.setPendingSearch(this.fragment, true);
    SearchMusicContextFragment.getRecyclerLayout(this.fragment).setVisibility(View.VISIBLE);
    SearchMusicContextFragment.getSearchIcon(this.fragment).setVisibility(View.VISIBLE);
    // The background view is made invisible rather than gone, so it keeps its space in the layout.
    SearchMusicContextFragment.getMidBgView(this.fragment).setVisibility(View.INVISIBLE);
  }
}
