/*
 * Connects a time-slot screen to a PeakHoursViewModel store. The three click handlers post
 * one-shot TimeSlotAction events on actionEvent for the view layer. submitTimeSlot wraps the
 * chosen service, slot strings and date in a PreOrderSlotRequest and hands it to the store. After
 * onStart, values the store emits through getResult() go through handleResult, which copies only
 * successful data into result.
 */
package com.dalrevel.feature.home.timeSlot;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.result.Resource;
import app.models.service.Service;

import com.dalrevel.feature.home.summary.PeakHoursViewModel;
import com.dalrevel.feature.home.summary.PreOrderSlotRequest;
import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;

import java.util.List;

public class TimeSlotViewModel extends BaseViewModel {

	final MutableLiveData<Event<TimeSlotAction>> actionEvent = new MutableLiveData<>();
	/**
	 * Holds the data of the latest SUCCESS resource; it keeps its previous value for every other
	 * status.
	 */
	final MutableLiveData<Integer> result = new MutableLiveData<>();
	@NonNull
	private final PeakHoursViewModel store;

	public TimeSlotViewModel(@NonNull PeakHoursViewModel store) {
		super(store);
		this.store = store;
	}

	/**
	 * Only SUCCESS changes state, so loading or error statuses from the store leave result
	 * untouched.
	 */
	private void handleResult(Resource resultResource) {
		switch (resultResource.getStatus()) {
			case SUCCESS:
				((MutableLiveData) result).setValue(resultResource.getData());
				break;
			default:
				break;
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		observe(store.getResult(), resourceResource -> {
			handleResult(resourceResource);
		});
	}

	public void onBackgroundClick(View view) {
		actionEvent.setValue(new Event<>(TimeSlotAction.BACKGROUND));
	}

	public void onCloseClick(View view) {
		actionEvent.setValue(new Event<>(TimeSlotAction.CLOSE));
	}

    public void onConfirmClick(View view) {
		actionEvent.setValue(new Event<>(TimeSlotAction.CONFIRM));
    }

	public void submitTimeSlot(Service service, List<String> slots, String date) {
		PreOrderSlotRequest request = new PreOrderSlotRequest(service, slots, date);
		// result is written only by handleResult, so whatever this load produces reaches the view
		// only through the observer that onStart registers.
		store.load(request);
	}


	public enum TimeSlotAction {
		CLOSE,
		CONFIRM,
		BACKGROUND,

	}
}
