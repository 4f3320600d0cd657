/*
 * Loads a packaged JSON asset by its base name and returns the text decoded as UTF-8, or null when
 * opening or reading it throws IOException.
 */
package app.remote.config2;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AssetJsonReader {

    @NonNull
    private Context context;

    public AssetJsonReader(@NonNull Context context) {
        this.context = context;
    }

    public String readAssetJson(String fileName) {
        try {
            // The extension is added here, so callers pass a bare name: "defaults" opens
            // defaults.json.
            InputStream is = context.getAssets().open(fileName+".json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, StandardCharsets.UTF_8);
            return json;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
