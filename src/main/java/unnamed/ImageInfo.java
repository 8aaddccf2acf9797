/*
 * Gson-mapped image description; url stays empty when the JSON omits it, height and width stay
 * zero.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ImageInfo {
    @SerializedName("url")
    public String url = "";
    @SerializedName("height")
    public int height;
    @SerializedName("width")
    public int width;
}
