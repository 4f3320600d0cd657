/*
 * Maps the backend's numeric status codes to named constants. Each constant has a distinct code.
 */
package app.core.result;

/**
 * The status codes of the backend system
 * <p>
 * Unknown codes map to NONE
 */
@SuppressWarnings("ALL")
public enum StatusCode {

  NONE(0),
  ACTION_COMPLETE(200),
  SHOW_ERROR_MESSAGE(201),
  INVALID_ACCESS_TOKEN(101),
  INVALID_ACCESS_TOKEN_CW(401),
  PICK_UP_INCOMPLETE(410),
  PARAMETER_MISSING(100),
  FORCE_UPDATE(1000),
  TASK_DELETED(501),
  AVAIBALITY_STATUS_CHANGED(210),
  FORCE_UPDATE_2(604),
  REQUEST_ERROR(400),
  EXECUTION_ERROR(404),
  NETWORK_ERROR(411),
  PARSING_ERROR(413),

  SERVER_DOWN(503),
  PAYMENT_FAILURE(1012);

  private final int code;

  StatusCode(int code) {
    this.code = code;
  }

  /**
   * Scans the constants in declaration order and returns the first one whose code matches. For
   * example, 404 gives EXECUTION_ERROR and 999 gives NONE.
   */
  public static StatusCode fromCode(int code) {
    StatusCode respose = NONE;
    for (StatusCode statusCode : values()) {
      if (statusCode.getCode() == code) {
        respose = statusCode;
        break;
      }
    }
    return respose;
  }

  public int getCode() {
    return this.code;
  }
}
