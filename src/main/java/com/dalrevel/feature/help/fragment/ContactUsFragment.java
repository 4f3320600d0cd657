/*
 * Fragment for the contact us tab: it binds ContactUsViewModel to the layout, lists the model's
 * contact rows and reacts to the channel events those rows publish. Chat starts live chat through
 * ChatLauncher, while call and mail build dial and sendto intents for the fixed support number and
 * address; when no app can handle such an intent, the exception message is shown in a dialog
 * instead.
 */
package com.dalrevel.feature.help.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrevel.adapter.ContactUsAdapter;
import com.dalrevel.databinding.ContactUsBinding;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.ChatLauncher;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseFragment;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

/**
 * The contact us tab: chat, call or mail the support team.
 */
public class ContactUsFragment extends BaseFragment {

    private static final String SUPPORT_PHONE = "555000111";

    private static final String SUPPORT_EMAIL = "support@app.example";

    private ContactUsBinding binding;

    private ContactUsViewModel viewModel;

    public static ContactUsFragment newInstance() {
        return new ContactUsFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ContactUsBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = ViewModelCompat.getViewModel(this, ContactUsViewModel.class);
        binding.setContactItem(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.contactList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.contactList.setAdapter(new ContactUsAdapter(viewModel.getContactItems()));
        // Observing with the view lifecycle owner drops the observer when the view is destroyed;
        // the next view adds a new one.
        viewModel.selectedChannel.observe(getViewLifecycleOwner(), this::onChannelSelected);
    }

    private void onChannelSelected(Event<ContactUsViewModel.Channel> event) {
        // A handled event is skipped, so a value delivered again to a recreated view does not
        // reopen the dialler or mail app.
        if (event == null || event.isHandled()) {
            return;
        }
        switch (event.getContentIfNotHandled()) {
            case CHAT:
                new ChatLauncher(requireActivity()).startLiveChat();
                break;
            case CALL:
                // ACTION_DIAL only fills in the number in the dialler, so no call permission is
                // needed.
                open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SUPPORT_PHONE)));
                break;
            case EMAIL:
                open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SUPPORT_EMAIL)));
                break;
        }
    }

    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.showDialogOnUi(requireActivity(), e.getMessage());
        }
    }
}
