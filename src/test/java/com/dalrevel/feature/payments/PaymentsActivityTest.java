package com.dalrevel.feature.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppSettings;
import app.models.card.CardBusinessModel;
import app.models.userdata.UserData;
import app.repo.CardRepository;

import com.dalrevel.AppTestCase;
import com.mena.customer.R;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;

public class PaymentsActivityTest extends AppTestCase {

    /** A card saved on the signed-in user's account, as if added earlier through the app. */
    static JsonObject saveCard(String number) throws IOException {
        return backend("POST", "/control/card", "{\"app_access_token\":\"" + AppSettings.getAccessToken(context())
                + "\",\"number\":\"" + number + "\"}");
    }

    /** The user's cards as the server holds them, through the app's own repository. */
    List<CardBusinessModel> serverCards() {
        return await(KoinJavaComponent.get(CardRepository.class).getCardList()).getCardDetails();
    }

    private PaymentsActivity open(UserData user) {
        Intent intent = new Intent();
        intent.putExtra(UserData.class.getName(), user);
        intent.putExtra("source", "slide_menu");
        return start(PaymentsActivity.class, intent);
    }

    /** Opens the options menu of a card's row. */
    private void options(int index) {
        row(index).findViewById(R.id.ivOptions).performClick();
        device.settle();
    }

    private View row(int index) {
        RecyclerView list = view(R.id.rvCardList);
        return list.getChildAt(index);
    }

    @Test
    public void listsTheCardsSetsTheDefaultAndDeletesAfterConfirmation() throws Exception {
        UserData user = signIn();
        saveCard("4242424242424242");
        String second = saveCard("5555555555554444").get("card_id").getAsString();
        open(user);
        String screen = device.screen();
        assertTrue(screen, screen.contains("4242") && screen.contains("4444"));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.ivDefaultCard).getVisibility());

        options(1);
        assertTrue(device.tap("Set as default"));
        assertEquals(second, serverCards().get(1).getCardId());
        assertEquals(1, (int) serverCards().get(1).getIsDefault());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.ivDefaultCard).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.ivDefaultCard).getVisibility());

        // Delete asks first; cancelling keeps the card.
        options(0);
        assertTrue(device.tap("Delete"));
        assertTrue(device.tap("Cancel"));
        assertEquals(2, serverCards().size());

        options(0);
        assertTrue(device.tap("Delete"));
        assertTrue(device.screen().contains("Are you sure you want to delete this card?"));
        assertTrue(device.tap("OK"));
        List<CardBusinessModel> left = serverCards();
        assertEquals(1, left.size());
        assertEquals(second, left.get(0).getCardId());
        RecyclerView list = view(R.id.rvCardList);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(device.screen().contains("4444"));
    }
}
