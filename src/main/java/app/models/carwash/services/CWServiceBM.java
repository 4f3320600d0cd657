/*
 * Holds a service's id, code and name, set once in the constructor and only read afterwards; none
 * of them is checked for null.
 */
package app.models.carwash.services;

import app.core.BaseBusinessModel;

/**
 * A car service offered at a location.
 */
public class CWServiceBM extends BaseBusinessModel {

    private String id;
    private String code;
    private String name;

    public CWServiceBM(String id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
