package unnamed;

import priveno.service.LinkCore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * App profiles kept in the link's data store: record "carModel" holds the list of car model names,
 * record "apps" the profiles ({"pkg", "carModel": [model indexes], ...}).
 */
public final class AppProfileManager extends AbstractDataStore {

    public AppProfileManager(LinkCore core) {
        super(core);
    }

    @Override
    public final JSONArray loadList() {
        String models = readString(dbHelper.getReadableDatabase(), "carModel");
        try {
            return models == null ? new JSONArray() : new JSONArray(models);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public final ArrayList<JSONObject> getAppList() {
        ArrayList<JSONObject> list = new ArrayList<JSONObject>();
        String apps = readString(dbHelper.getReadableDatabase(), "apps");
        try {
            JSONArray array = apps == null ? new JSONArray() : new JSONArray(apps);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
        } catch (Exception e) {
            return list;
        }
        return list;
    }

    /** @return the profile of the package, or null when it has none */
    public final JSONObject getAppProfile(String pkg) {
        for (JSONObject app : getAppList()) {
            if (pkg.equals(app.optString("pkg"))) {
                return app;
            }
        }
        return null;
    }

    public final JSONObject getProfile(String appName) {
        return getAppProfile(appName);
    }

    public final boolean isSupport(String carModel, JSONObject profile) {
        return matchesCarModel(carModel, profile);
    }
}
