package app.models.events;

/**
 * Holder for the engine type chosen: where it was chosen and the engine size name.
 */
public class SelectEngineTypeEvent {

    private String source;
    private String value;

    public SelectEngineTypeEvent(String source, String value) {
        this.source = source;
        this.value = value;
    }

    public String getSource() {
        return source;
    }

    public String getValue() {
        return value;
    }
}
