package app.models.userdata;

import java.io.Serializable;

/**
 * One entry of the "productPrice" list of the user data; the app reads none of its values.
 */
public class DatumProductPrice implements Serializable {
}
