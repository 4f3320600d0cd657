/*
 * Has no fields, so it conveys nothing beyond the fact that a create-order response was converted.
 */
package app.models.addons;

import androidx.annotation.Keep;

import app.core.BaseBusinessModel;

@Keep
public class CreateAddonsResponseBM extends BaseBusinessModel {
}
