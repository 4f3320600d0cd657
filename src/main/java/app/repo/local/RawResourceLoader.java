package app.repo.local;

import android.content.res.Resources;

import androidx.annotation.RawRes;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file bundled as a raw resource into a model.
 */
public class RawResourceLoader {

    private final Resources resources;
    @RawRes
    private final int resId;

    public RawResourceLoader(Resources resources, @RawRes int resId) {
        this.resources = resources;
        this.resId = resId;
    }

    /**
     * Parses the whole file with plain Gson; a missing or unreadable file throws.
     */
    public <T> T load(Class<T> type) {
        try (InputStream in = resources.openRawResource(resId);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read raw resource " + resId, e);
        }
    }
}
