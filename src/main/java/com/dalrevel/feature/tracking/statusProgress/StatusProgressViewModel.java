/*
 * Builds the ordered list of progress steps for one service and job status and publishes it
 * through steps. Fuel orders get four steps whose statuses are numeric TaskStatus values turned
 * into strings. Car wash, oil, battery and tyre orders get an extra in-progress step and use
 * CWTaskStatus strings. Steps whose status matches the current job status are marked selected.
 */
package com.dalrevel.feature.tracking.statusProgress;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.common.resources.StringResourceProvider;
import app.models.CWTaskStatus;
import app.models.TaskStatus;
import app.models.carwash.order.StatusProgressPM;
import app.models.service.Service;

import com.dalrevel.structure.BaseViewModel;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class StatusProgressViewModel extends BaseViewModel {

    @NonNull
    private StringResourceProvider resources;

    public StatusProgressViewModel(@NonNull StringResourceProvider resources) {
        this.resources = resources;
    }

    /**
     * Picks the word inserted into the route and arrival titles. Services outside the switch keep
     * the pilot default, and a null service throws, as any switch on a null enum does.
     */
    private String resolveRoleName(Service service) {
        String roleName = resources.getString(R.string.pilot);
        switch (service) {
            case FUEL:
                roleName = resources.getString(R.string.pilot);
                break;
            case CAR_WASH:
                roleName = resources.getString(R.string.crew);
                break;
            case BATTERY_CHANGE:
            case TYRE_CHANGE:
            case OIL_CHANGE:
                roleName = resources.getString(R.string.technician);
                break;
        }
        return roleName;
    }

    public void buildSteps(String jobStatus, Service service) {
        List<StatusProgressPM> statusList = new ArrayList<>();

        String roleName = resolveRoleName(service);

        StatusProgressPM confirmed = new StatusProgressPM();
        confirmed.setText(resources.getString(R.string.your_order_confirmed));
        // Fuel uses the numeric TaskStatus code as text, so for fuel jobStatus must be in that
        // same numeric form for the match below to succeed.
        confirmed.setStatus((service == Service.FUEL) ? String.valueOf(TaskStatus.ACCEPTED.value) : CWTaskStatus.ACCEPTED.getStatus());
        statusList.add(confirmed);

        StatusProgressPM inRoute = new StatusProgressPM();
        inRoute.setText(String.format(resources.getString(R.string.tracking_step4_title), roleName));
        inRoute.setStatus((service == Service.FUEL) ? String.valueOf(TaskStatus.STARTED.value) : CWTaskStatus.STARTED.getStatus());
        statusList.add(inRoute);

        StatusProgressPM arrived = new StatusProgressPM();
        arrived.setText(String.format(resources.getString(R.string.tracking_step5_title), roleName));
        arrived.setStatus((service == Service.FUEL) ? String.valueOf(TaskStatus.ARRIVED.value) : CWTaskStatus.ARRIVED.getStatus());
        statusList.add(arrived);

        // Only these four services get the servicing step, and its status is always the
        // CWTaskStatus in-progress value.
        if (service == Service.CAR_WASH
                || service == Service.OIL_CHANGE
                || service == Service.BATTERY_CHANGE
                || service == Service.TYRE_CHANGE) {
            StatusProgressPM servicing = new StatusProgressPM();
            servicing.setText(resources.getString(R.string.tracking_step6_title));
            servicing.setStatus(CWTaskStatus.IN_PROGRESS.getStatus());
            statusList.add(servicing);
        }

        StatusProgressPM completed = new StatusProgressPM();
        completed.setText(resources.getString(R.string.order_completed));
        completed.setStatus((service == Service.FUEL) ? String.valueOf(TaskStatus.SUCCESSFUL.value) : CWTaskStatus.SUCCESSFUL.getStatus());
        statusList.add(completed);

        // Compares ignoring case, so a null or unknown jobStatus selects no step, and steps
        // sharing a status would all be selected. For a fuel order with jobStatus equal to
        // String.valueOf(TaskStatus.ARRIVED.value), the third of four steps is selected.
        for (StatusProgressPM status : statusList) {
            if (status.getStatus().equalsIgnoreCase(jobStatus)) {
                status.setSelected(true);
            }
        }
        steps.setValue(statusList);
    }

    public MutableLiveData<List<StatusProgressPM>> steps = new MutableLiveData<>();
}
