/*
 * Collects a tyre size as seven one-character fields. Focus moves forward as each field is filled
 * and backward on delete. Once the last field in the chain gets a character, the fields are
 * combined into a TyreSizeBM on the shared BookingViewModel and navigation to tyre selection is
 * requested. The chain order is rearRatio, rearRim, loadIndex, frontWidth, frontRatio, frontRim,
 * rearWidth; the text watchers, the backspace listeners and highlightNextField all rely on it. The
 * header icons close the screen or open WhereTyreSizeActivity.
 */
package com.dalrevel.feature.home.tyreSize;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.external.analytics.EventFactory;
import app.models.tyreChange.TyreSizeBM;

import com.dalrevel.databinding.TyreSizeBinding;
import com.dalrevel.feature.home.BookingViewModel;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

public class TyreSizeFragment extends BaseFragment {

    @NonNull
    private TyreSizeBinding binding;

    @NonNull
    private BookingViewModel viewModel;
    /**
     * Cached root view. Once it is set, onCreateView returns it instead of inflating again, so
     * binding and viewModel keep the instances from the first inflation.
     */
    private View rootView;

    /**
     * Guards onViewCreated so listeners are added only once to the cached view. Without it, a
     * second call would add a second text watcher to each field, and each character would be
     * handled twice.
     */
    private boolean isBound = false;

    public static TyreSizeFragment newInstance() {

        Bundle args = new Bundle();

        TyreSizeFragment fragment = new TyreSizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView != null) {
            return this.rootView;
        }

        binding = TyreSizeBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        // Koin's shared view model comes from the hosting activity's scope. The tyre size written
        // in submitTyreSize therefore lands on the same BookingViewModel that other fragments of
        // that activity obtain this way.
        viewModel = org.koin.androidx.viewmodel.compat.SharedViewModelCompat.getSharedViewModel(this, BookingViewModel.class);
        rootView = binding.getRoot();
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Handler() with no arguments uses the looper of the calling thread, here the main thread.
        // showKeyboard therefore runs there for rearRatioInput about 100 ms after each resume.
        new Handler().postDelayed(this::showKeyboard, 100);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isBound) {
            return;
        }

        setupClickListeners();
        setupListeners();
        isBound = true;
    }

    private void setupClickListeners() {
        binding.clearIcon.setOnClickListener(this::onBackClicked);
        binding.infoIcon.setOnClickListener(this::onCloseClicked);
        binding.titleText.setOnClickListener(this::onWhereClicked);
    }

    private void setupListeners() {
        // Each watcher moves focus to the field given second once the first field holds one
        // character. rearWidthInput has no next field because its watcher submits instead.
        binding.rearRatioInput.addTextChangedListener(new DigitTextWatcher(binding.rearRatioInput, binding.rearRimInput));
        binding.rearRimInput.addTextChangedListener(new DigitTextWatcher(binding.rearRimInput, binding.loadIndexInput));
        binding.loadIndexInput.addTextChangedListener(new DigitTextWatcher(binding.loadIndexInput, binding.frontWidthInput));
        binding.frontWidthInput.addTextChangedListener(new DigitTextWatcher(binding.frontWidthInput, binding.frontRatioInput));
        binding.frontRatioInput.addTextChangedListener(new DigitTextWatcher(binding.frontRatioInput, binding.frontRimInput));
        binding.frontRimInput.addTextChangedListener(new DigitTextWatcher(binding.frontRimInput, binding.rearWidthInput));
        binding.rearWidthInput.addTextChangedListener(new DigitTextWatcher(binding.rearWidthInput, null));

        // Delete on an empty field clears the field given second and focuses it, stepping the
        // chain backwards. rearRatioInput is first in the chain, so it has no previous field, and
        // onKey excludes it by id.
        binding.rearRatioInput.setOnKeyListener(new BackspaceKeyListener(binding.rearRatioInput, null));
        binding.rearRimInput.setOnKeyListener(new BackspaceKeyListener(binding.rearRimInput, binding.rearRatioInput));
        binding.loadIndexInput.setOnKeyListener(new BackspaceKeyListener(binding.loadIndexInput, binding.rearRimInput));
        binding.frontWidthInput.setOnKeyListener(new BackspaceKeyListener(binding.frontWidthInput, binding.loadIndexInput));
        binding.frontRatioInput.setOnKeyListener(new BackspaceKeyListener(binding.frontRatioInput, binding.frontWidthInput));
        binding.frontRimInput.setOnKeyListener(new BackspaceKeyListener(binding.frontRimInput, binding.frontRatioInput));
        binding.rearWidthInput.setOnKeyListener(new BackspaceKeyListener(binding.rearWidthInput, binding.frontRimInput));

        // Returning true for IME_ACTION_DONE consumes the action, so Done does nothing more in
        // these fields. Other actions return false and keep their default handling.
        binding.rearRatioInput.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_DONE);
        binding.rearRimInput.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_DONE);
        binding.loadIndexInput.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_DONE);
        binding.frontWidthInput.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_DONE);
        binding.frontRatioInput.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_DONE);
        binding.frontRimInput.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_DONE);
        binding.rearWidthInput.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_DONE);

        // All seven fields share one focus handler, so focusing any empty field sends focus to the
        // first empty field in chain order.
        binding.rearRatioInput.setOnFocusChangeListener(this::highlightNextField);
        binding.rearRimInput.setOnFocusChangeListener(this::highlightNextField);
        binding.loadIndexInput.setOnFocusChangeListener(this::highlightNextField);
        binding.frontWidthInput.setOnFocusChangeListener(this::highlightNextField);
        binding.frontRatioInput.setOnFocusChangeListener(this::highlightNextField);
        binding.frontRimInput.setOnFocusChangeListener(this::highlightNextField);
        binding.rearWidthInput.setOnFocusChangeListener(this::highlightNextField);
    }

    // Moves focus to the first empty field and highlights the hints of its group.
    private void highlightNextField(View v, boolean hasFocus) {

        if (!hasFocus) {
            return;
        }

        EditText nextField = null;
        // Defaults to 2, the group of frontRim and rearWidth. rearRatio, rearRim and loadIndex
        // form group 0, and frontWidth and frontRatio form group 1.
        int section = 2;
        // A focused field that already has text keeps focus, and the hint colours stay as they
        // were.
        if (((EditText) v).getText().length() > 0) {
            return;
        }

        if(binding.rearRatioInput.getText().toString().length() < 1)
        {
            nextField = binding.rearRatioInput;
            section = 0;
        }
        else if(binding.rearRimInput.getText().toString().length() < 1)
        {
            nextField = binding.rearRimInput;
            section = 0;
        }
        else if(binding.loadIndexInput.getText().toString().length() < 1)
        {
            nextField = binding.loadIndexInput;
            section = 0;
        }
        else if(binding.frontWidthInput.getText().toString().length() < 1)
        {
            nextField = binding.frontWidthInput;
            section = 1;
        }
        else if(binding.frontRatioInput.getText().toString().length() < 1)
        {
            nextField = binding.frontRatioInput;
            section = 1;
        }
        else if(binding.frontRimInput.getText().toString().length() < 1)
        {
            nextField = binding.frontRimInput;
        }
        else if(binding.rearWidthInput.getText().toString().length() < 1)
        {
            nextField = binding.rearWidthInput;
        }
        else
        {
            // All seven fields are filled, so focus does not move and group 0 is highlighted.
            section = 0;
        }

        // When focus moves, this handler runs again for the new field, which is empty and is its
        // own target, so that run only recolours hints. Example: tapping frontRimInput while only
        // rearRatioInput holds a digit moves focus to rearRimInput and highlights group 0.
        if (nextField != null && nextField != v) {
            nextField.requestFocus();
        }

        int colorAccent = ContextCompat.getColor(getContext(), R.color.colorAccent);
        int colorGray = ContextCompat.getColor(getContext(), R.color.gray_11);
        if(section == 0) {
            binding.rearRatioInput.setHintTextColor(colorAccent);
            binding.rearRimInput.setHintTextColor(colorAccent);
            binding.loadIndexInput.setHintTextColor(colorAccent);

            binding.frontWidthInput.setHintTextColor(colorGray);
            binding.frontRatioInput.setHintTextColor(colorGray);
            binding.frontRimInput.setHintTextColor(colorGray);
            binding.rearWidthInput.setHintTextColor(colorGray);
        }
        else if(section == 1){
            binding.frontWidthInput.setHintTextColor(colorAccent);
            binding.frontRatioInput.setHintTextColor(colorAccent);

            binding.rearRatioInput.setHintTextColor(colorGray);
            binding.rearRimInput.setHintTextColor(colorGray);
            binding.loadIndexInput.setHintTextColor(colorGray);
            binding.frontRimInput.setHintTextColor(colorGray);
            binding.rearWidthInput.setHintTextColor(colorGray);
        }
        else{
            binding.frontRimInput.setHintTextColor(colorAccent);
            binding.rearWidthInput.setHintTextColor(colorAccent);

            binding.rearRatioInput.setHintTextColor(colorGray);
            binding.rearRimInput.setHintTextColor(colorGray);
            binding.loadIndexInput.setHintTextColor(colorGray);
            binding.frontWidthInput.setHintTextColor(colorGray);
            binding.frontRatioInput.setHintTextColor(colorGray);
        }
    }

    /**
     * Delegates to the activity's back handling rather than removing this fragment directly.
     */
    private void close() {
        requireActivity().onBackPressed();
    }

    /**
     * Setting empty text fires each DigitTextWatcher with length 0, which moves no focus and
     * submits nothing.
     */
    private void clearFields() {
        binding.rearRatioInput.setText("");
        binding.rearRimInput.setText("");
        binding.loadIndexInput.setText("");
        binding.frontWidthInput.setText("");
        binding.frontRatioInput.setText("");
        binding.frontRimInput.setText("");
        binding.rearWidthInput.setText("");
    }

    private void submitTyreSize() {

        try
        {
            String rearRatio = binding.rearRatioInput.getText().toString();
            String rearRim = binding.rearRimInput.getText().toString();
            String loadIndex = binding.loadIndexInput.getText().toString();
            // Digits are joined as text before parsing, so "2", "0" and "5" give 205. An empty or
            // non-numeric field makes Integer.valueOf throw, which skips the logging, the size
            // update and the navigation.
            Integer rearRatioValue = Integer.valueOf(rearRatio + rearRim + loadIndex);

            String frontWidth = binding.frontWidthInput.getText().toString();
            String frontRatio = binding.frontRatioInput.getText().toString();
            // With "5" and "5" this is 55; the last pair, for example "1" and "6", gives 16.
            Integer frontRatioValue = Integer.valueOf(frontWidth + frontRatio);

            String frontRim = binding.frontRimInput.getText().toString();
            String rearWidth = binding.rearWidthInput.getText().toString();
            Integer rearWidthValue = Integer.valueOf(frontRim + rearWidth);

            // The analytics value uses the joined strings, not the parsed numbers, so the example
            // gives "205_55_R_16". A leading "0" in the first field stays in this string but is
            // lost in the integer.
            String tyreSizeValue = String.format("%s_%s_R_%s", rearRatio + rearRim + loadIndex, frontWidth + frontRatio, frontRim + rearWidth);
            getAnalytics().logBranchEvent(EventFactory.selectTyreDimensions("home_page", tyreSizeValue));

            // If getSelectedService() returns null, the NullPointerException lands in the catch
            // below, so no navigation happens.
            viewModel.getSelectedService().setTyreSize(new TyreSizeBM(rearRatioValue, frontRatioValue, rearWidthValue));

            viewModel.navigationEvents.setValue(new BookingViewModel.NavigationEvent(BookingViewModel.Destination.TYRE_CHANGE_SELECT_TYRE, binding.rootLayout));
        }
        catch (Exception ex)
        {

        }

        // Runs whether or not the submission succeeded, so the user starts over with empty fields
        // either way.
        clearFields();
    }

    private void onBackClicked(View v) {
        close();
    }

    private void onCloseClicked(View v) {
        close();
    }

    private void onWhereClicked(View v) {
        openWhereTyreSize();
    }

    /**
     * Binds a field to the one that follows it in the chain. A null next field is allowed and only
     * stops the forward move.
     */
    public final class DigitTextWatcher implements TextWatcher {

        private final View view;
        private final View nextView;

        public DigitTextWatcher(View view, @Nullable View nextView) {
            this.view = view;
            this.nextView = nextView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            final String text = s.toString();
            // The last field in the chain submits instead of moving on. It drops focus and hides
            // the keyboard first; then submitTyreSize reads all fields and clears them.
            if(view.equals(binding.rearWidthInput) && text.length() == 1)
            {
                view.clearFocus();
                AppUtils.hideKeyboardFor(requireActivity(), binding.rearWidthInput);
                submitTyreSize();
            }
            else if (text.length() == 1 && nextView != null) {
                nextView.requestFocus();
            }
        }
    }

    /**
     * Pairs a field with the one before it in the chain, which gets focus when Delete is pressed
     * on an empty field.
     */
    public final class BackspaceKeyListener implements View.OnKeyListener {

        private final EditText editText;
        private final EditText nextEditText;

        public BackspaceKeyListener(EditText editText, EditText nextEditText) {
            this.editText = editText;
            this.nextEditText = nextEditText;
        }

        @Override
        public boolean onKey(@Nullable View view, int keyCode, @Nullable KeyEvent keyEvent) {
            if (keyEvent == null) {
                return false;
            }

            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                // rearRatioInput is excluded because its nextEditText is null. For every other
                // field, Delete on empty text clears the previous field, focuses it and consumes
                // the key. Example: with rearRimInput empty, Delete erases rearRatioInput's digit
                // and returns focus there.
                if (keyCode == KeyEvent.KEYCODE_DEL &&
                        editText.getId() != binding.rearRatioInput.getId() &&
                        editText.getText().toString().length() == 0) {
                    nextEditText.setText("");
                    nextEditText.requestFocus();
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Starts WhereTyreSizeActivity with slide_in_up as the enter animation and stay as the exit
     * animation, in overridePendingTransition's argument order.
     */
    private void openWhereTyreSize() {
        final Intent intent = new Intent(getContext(), WhereTyreSizeActivity.class);
        startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.stay);
    }

    private void showKeyboard() {
        AppUtils.showKeyboard(getContext(), binding.rearRatioInput);
    }
}
