package com.dalrevel.feature.help.fragment;

import androidx.lifecycle.MutableLiveData;

import app.models.helpCentre.ContactUsItem;

import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

import java.util.Arrays;
import java.util.List;

/**
 * The contact rows of the help centre. A tapped row publishes its channel once, for the screen to
 * open the chat, the dialler or the mail app.
 */
public class ContactUsViewModel extends BaseViewModel {

    public enum Channel { CHAT, CALL, EMAIL }

    public final MutableLiveData<Event<Channel>> selectedChannel = new MutableLiveData<>();

    private final List<ContactUsItem> contactItems = Arrays.asList(
            new ContactUsItem(R.drawable.ic_side_menu_help_centre, R.string.chat_with_us, view -> select(Channel.CHAT)),
            new ContactUsItem(0, R.string.phone, view -> select(Channel.CALL)),
            new ContactUsItem(R.drawable.ic_side_menu_feedback, R.string.email, view -> select(Channel.EMAIL)));

    public List<ContactUsItem> getContactItems() {
        return contactItems;
    }

    public void select(Channel channel) {
        selectedChannel.setValue(new Event<>(channel));
    }
}
