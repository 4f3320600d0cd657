package app.models.oilChange.engineSize;

import app.core.BaseBusinessModel;

/**
 * An engine variant of a vehicle; an empty id is the "unknown" option.
 */
public class EngineSizeBM extends BaseBusinessModel {

    private String id;
    private String name;

    public EngineSizeBM(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
