package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.dalranix.audioplayer.api.HostSetting;
import com.torremex.util.IOUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import priveno.service.Config;
import priveno.service.LinkCore;
import priveno.service.internal.Logger2;

import org.json.JSONObject;

/**
 * Fetches the app list from the patch server (Config.URL_App): the car model names and the app
 * profiles, which it writes into the link's data store as the records "carModel" and "apps". When a
 * car is already connected, every app's profile is applied again and the car gets the new list.
 */
public final class AppListFetchTask implements Runnable
{
    public final LinkCore core;

    public AppListFetchTask(LinkCore core)
    {
        this.core = core;
    }

    @Override
    public final void run()
    {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(HostSetting.rewrite(Config.URL_App)).openConnection();
            JSONObject list;
            try (InputStream in = connection.getInputStream()) {
                list = new JSONObject(new String(IOUtil.convertInputStreamToByteArray(in), "UTF-8"));
            }
            AppProfileManager profiles = core.appProfileMgr;
            SQLiteDatabase database = profiles.dbHelper.getWritableDatabase();
            AbstractDataStore.writeRecord(database, "carModel", list.optString("version"), list.getJSONArray("carModel").toString());
            AbstractDataStore.writeRecord(database, "apps", list.optString("version"), list.getJSONArray("apps").toString());
            profiles.cachedList = profiles.loadList();
            if (core.isRemoteConnected()) {
                core.applyProfiles();
            }
        } catch (Exception e) {
            Logger2.logException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
