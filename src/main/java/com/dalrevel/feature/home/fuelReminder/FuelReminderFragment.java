/*
 * A bottom-style picker for a fuel reminder date. It has a day-count mode listing "1 days" to "31
 * days" and a calendar mode with a month picker covering six months from the current one plus that
 * month's days. onViewCreated starts in day-count mode, and the calendar-type click switches
 * between the two. onConfirmClick turns the picks into epoch milliseconds at 07:00 local time and
 * passes them to the listener set by setConfirmListener. Clicks reach this class through
 * FuelReminderFragment_ViewBinding, created by ButterKnife.bind in onCreateView.
 */
package com.dalrevel.feature.home.fuelReminder;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrevel.databinding.FuelReminderBinding;
import com.dalrevel.structure.BaseFragment;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class FuelReminderFragment extends BaseFragment {
    private FuelReminderBinding binding;
    private DateConfirmListener listener;
    /**
     * True while the day-count list is shown; onConfirmClick reads the day picker's index
     * differently in each mode.
     */
    private boolean isDayMode = true;

    public FuelReminderFragment() {
        // Required empty public constructor
    }

    private void applyBackground() {
        binding.clRoot.setBackgroundResource(R.color.fragment_background);
    }

    private void onDaysScrolled(int days) {
        // In calendar mode the initial position marks the first allowed day, so landing before it
        // refreshes the picker.
        if (days < binding.pickerDay.getInitPosition())
            binding.pickerDay.refresh();
    }

    private void onMonthSelected(Map<Integer, ArrayList<String>> map, int dayOfMonth, int month) {
        binding.pickerDay.setArrayList(map.get(month));
        // Month 0 is the current month and starts one day after today, or at its last day. Later
        // months start at day 1.
        if (month == 0) {
            // On the 10th, dayOfMonth is 10 and index 10 is "11", tomorrow; on the 31st of a
            // 31-day month the value is clamped to index 30, "31".
            binding.pickerDay.setInitPosition(Math.min(dayOfMonth, map.get(0).size() - 1));

        } else {
            binding.pickerDay.setInitPosition(0);
        }
        binding.pickerDay.refresh();
    }

    private void onDateScrolled(int dates) {
        // In day-count mode the initial position is 2 ("3 days"), so a pick below it refreshes the
        // picker.
        if (dates < binding.pickerDay.getInitPosition())
            binding.pickerDay.refresh();
    }

    public static FuelReminderFragment newInstance(boolean isFromSideMenu) {
        Bundle args = new Bundle();
        // The flag travels in the arguments under "isFromSideMenu".
        args.putSerializable("isFromSideMenu", isFromSideMenu);
        FuelReminderFragment fragment = new FuelReminderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void populateMonthDays() {
        binding.pickerMonth.setVisibility(View.VISIBLE);
        binding.tvCalendarType.setText(R.string.set_by_number_of_days);

        // Month names and day lists share the index i, which counts months ahead of the current
        // one (0 = this month).
        ArrayList<String> months = new ArrayList<>(6);
        Map<Integer, ArrayList<String>> map = new HashMap<>();

        Calendar calendar = Calendar.getInstance();
        // add default day months into the picker.
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < 6; i++) {
            ArrayList<String> days = new ArrayList<>();
            months.add(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH));

            // getActualMaximum gives each month's real length, for example 28 or 29 for February,
            // so each day list holds "1" to that length.
            int daysTillMonth = calendar.getActualMaximum(Calendar.DATE);
            for (int d = 1; d <= daysTillMonth; d++) {
                days.add(String.valueOf(d));
            }
            map.put(i, days);
            // The calendar is advanced only after this month is read, so the next pass reads the
            // following month.
            calendar.add(Calendar.MONTH, 1);
        }

        binding.pickerDay.setArrayList(map.get(0));
        binding.pickerDay.setInitPosition(Math.min(dayOfMonth, map.get(0).size() - 1));
        binding.pickerDay.refresh();

        binding.pickerMonth.setArrayList(months);
        binding.pickerMonth.refresh();

        binding.pickerDay.setListener(this::onDaysScrolled);
        // The listener captures map and dayOfMonth as they were at population time.
        binding.pickerMonth.setListener(month -> onMonthSelected(map, dayOfMonth, month));
    }

    private void populateCalendarDates() {
        binding.pickerMonth.setVisibility(View.GONE);
        binding.tvCalendarType.setText(R.string.set_by_calendar_date);

        ArrayList<String> dates = new ArrayList<>(31);

        for (int i = 1; i <= 31; i++) {
            dates.add(String.format(Locale.ENGLISH, "%d %s", i, getString(R.string.days)));
        }

        binding.pickerDay.setArrayList(dates);
        // Index 2 preselects "3 days".
        binding.pickerDay.setInitPosition(2);
        binding.pickerDay.refresh();
        binding.pickerDay.setListener(this::onDateScrolled);
    }

    public void setConfirmListener(DateConfirmListener listener) {
        this.listener = listener;
    }

    @OnClick()
    void onCalendarTypeClick() {
        // The flag is flipped and its new value tested: true shows the day-count list, false shows
        // the month view.
        if ((isDayMode ^= true)) {
            populateCalendarDates();
        } else {
            populateMonthDays();
        }
    }

    @OnClick()
    void onCloseClick(View view) {
        getActivity().onBackPressed();
    }

    @OnClick()
    void onConfirmClick() {
        Calendar calendar = Calendar.getInstance();
        if (isDayMode) {
            // Index i means i + 1 days, for example index 2 ("3 days") gives three days from now.
            calendar.add(Calendar.DAY_OF_MONTH, binding.pickerDay.getSelectedItem() + 1);
        } else {
            // The month index is months ahead; day index i sets day i + 1 of that month, for
            // example month 1 and index 4 give the 5th of next month.
            calendar.add(Calendar.MONTH, binding.pickerMonth.getSelectedItem());
            calendar.set(Calendar.DAY_OF_MONTH, binding.pickerDay.getSelectedItem() + 1);
        }
        // The time is fixed at 07:00:00.000 local time, so only the day varies.
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Without a listener the confirm click has no effect.
        if (listener != null) {
            listener.onDateConfirmed(calendar.getTimeInMillis());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FuelReminderBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        ButterKnife.bind(this, binding.getRoot());
        if (getArguments() != null) {
            getArguments().getBoolean("isFromSideMenu");
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The background is set 250 ms after the view is created rather than at once.
        new Handler().postDelayed(() -> {
            applyBackground();
        }, 250);

        // A tap anywhere on the root closes the picker, the same as the close icon.
        binding.clRoot.setOnClickListener(this::onCloseClick);
        // Matches isDayMode starting as true.
        populateCalendarDates();
    }

    public interface DateConfirmListener {
        /**
         * Receives the chosen moment as epoch milliseconds.
         */
        void onDateConfirmed(long date);
    }
}
