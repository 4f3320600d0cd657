package app.models.events;

/**
 * Mutable holder for a service overview view. The fields start null.
 */
public class ViewServiceOverviewEvent {

    private String service;
    private String source;

    public String getService() {
        return service;
    }

    public String getSource() {
        return source;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
