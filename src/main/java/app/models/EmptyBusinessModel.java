package app.models;

import app.core.BaseBusinessModel;

/**
 * The result of a call whose reply carries no data; only its success matters.
 */
public class EmptyBusinessModel extends BaseBusinessModel {
}
