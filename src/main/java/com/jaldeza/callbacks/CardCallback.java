package com.jaldeza.callbacks;

import app.models.card.CardBusinessModel;

/**
 * Result of the saved-cards request: the default card, or null when none is flagged default.
 */
public interface CardCallback {
    void onError(String message);

    void onSuccess(CardBusinessModel cardBusinessModel);
}
