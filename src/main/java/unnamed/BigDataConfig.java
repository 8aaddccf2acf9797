/*
 * Gson-mapped pair of integer settings, read from the JSON keys bigData and app.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class BigDataConfig {
    @SerializedName("bigData")
    public int bigData;

    @SerializedName("app")
    public int app;
}
