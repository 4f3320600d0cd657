package app.models;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Form fields of a request, built one by one. Values are sent as text; a null value is left out,
 * as a form field cannot carry it.
 */
public class CommonParams {

    private final Map<String, String> map;

    private CommonParams(Map<String, String> map) {
        this.map = map;
    }

    @NonNull
    public Map<String, String> getMap() {
        return map;
    }

    public static class Builder {

        private final Map<String, String> map = new HashMap<>();

        public Builder add(String key, Object value) {
            if (value != null) {
                map.put(key, String.valueOf(value));
            }
            return this;
        }

        public CommonParams build() {
            return new CommonParams(new HashMap<>(map));
        }
    }
}
