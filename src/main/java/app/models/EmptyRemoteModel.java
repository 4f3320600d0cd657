package app.models;

import androidx.annotation.NonNull;

import app.core.BaseRemoteModel;

/**
 * A reply with no data of its own, e.g. {}.
 */
public class EmptyRemoteModel extends BaseRemoteModel<EmptyBusinessModel> {

    @NonNull
    @Override
    public EmptyBusinessModel toBusinessModel() {
        return new EmptyBusinessModel();
    }
}
