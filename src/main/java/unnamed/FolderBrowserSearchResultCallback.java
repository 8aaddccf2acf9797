package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.dalranix.audioplayer.view.musicsetting.MusicSettingDialog;
import com.dalranix.audioplayer.view.search.playlist2tracks.FolderBrowserActivity;

public class FolderBrowserSearchResultCallback implements MusicSettingDialog.Callback {

    public final FolderBrowserActivity activity;

    public FolderBrowserSearchResultCallback(FolderBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchMusic(String searchNewKeyWord) {
        FolderBrowserActivity.Result result = new FolderBrowserActivity.Result();
        result.searchNewKeyWord = searchNewKeyWord;

        Intent intent = new Intent();
        // The caller gets the result as Gson JSON under ARG_RESULT_JSON and must parse it back
        // into FolderBrowserActivity.Result.
        intent.putExtra("ARG_RESULT_JSON", new Gson().toJson(result));

        // The result is set before finish() so it is delivered.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
