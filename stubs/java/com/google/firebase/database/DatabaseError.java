// Stand-in for the Firebase Realtime Database's DatabaseError.
package com.google.firebase.database;

public final class DatabaseError {
    public static final int NETWORK_ERROR = -24;

    private final int code;
    private final String message;
    private final Throwable cause;

    private DatabaseError(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    /**
     * In this stub every exception becomes NETWORK_ERROR; the real fromException reports
     * USER_CODE_EXCEPTION.
     */
    public static DatabaseError fromException(Throwable e) {
        return new DatabaseError(NETWORK_ERROR, "The operation could not be performed due to a network error: " + e.getMessage(), e);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message, cause);
    }
}
