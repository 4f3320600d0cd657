/*
 * Fuel order shown as an OrdersItem. It keeps the job id, numeric status, pickup and delivery
 * timestamps, scheduled flag and vehicles, and derives display values from them. Status checks map
 * jobStatus through TaskStatus, and date checks parse the pickup timestamp with DateUtils2 and
 * test it against today with Android DateUtils. getTime reformats the raw timestamp strings into
 * display text, and compareTo sorts by pickup time.
 */
package app.models.order;

import android.content.Context;
import android.text.format.DateUtils;

import app.core.BaseBusinessModel;
import app.core.date.DateUtils2;
import com.mena.customer.R;
import app.models.TaskStatus;
import app.models.service.Service;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class OrderBusinessModel extends BaseBusinessModel implements OrdersItem {
    private Integer  jobId;
    private int jobStatus;
    private String jobPickupDatetime;
    private String jobDeliveryDatetime;
    private Integer isScheduled;
    private List<VehicleOrderListBusinessModel> vehicles;


    public OrderBusinessModel(Integer jobId, int jobStatus, String jobPickupDatetime, String jobDeliveryDatetime, Integer isScheduled , List<VehicleOrderListBusinessModel> vehicles) {
        this.jobId = jobId;
        this.jobStatus = jobStatus;
        this.jobPickupDatetime = jobPickupDatetime;
        this.jobDeliveryDatetime = jobDeliveryDatetime;
        this.isScheduled = isScheduled;
        this.vehicles = vehicles;
    }


    @Override
    public Date getDeliveryTime() {
        // The pattern ends in a quoted Z, so the Z is matched as literal text rather than read as
        // a time zone.
        return DateUtils2.getInstance().parseWithPattern(this.jobDeliveryDatetime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")    ;    }

    @Override
    public int getIconResource() {
        // Always the fuel pump icon, whatever the vehicles or status.
        return R.drawable.ic_gas_pump_24dp_with_padding;

    }

    @Override
    public String getId() {
        return String.valueOf(jobId);
    }

    @Override
    public String getOrderStatus(Context context) {
        // Looks up the TaskStatus for the numeric status and returns its passive label for the
        // given context.
        return TaskStatus.getTaskStatusByValue(jobStatus).getPassive(context);
    }

    @Override
    public Date getPickupTime() {
        return DateUtils2.getInstance().parseWithPattern(this.jobPickupDatetime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    @Override
    public Service getService() {
        // Fixed to the fuel service, as is the title resource below, regardless of order contents.
        return Service.FUEL;
    }

    @Override
    public int getServiceTitleResource() {
        return Service.FUEL.getTitleResId();
    }

    @Override
    public String getStatus() {
        return String.valueOf(jobStatus);
    }

    @Override
    public TagType getTagType() {
        // Accepted, started and arrived show aqua, successful shows green and canceled shows red;
        // any other status value falls through to gray.
        if(jobStatus == TaskStatus.ACCEPTED.value ||jobStatus== TaskStatus.STARTED.value||jobStatus== TaskStatus.ARRIVED.value) {
            return TagType.AQUA;
        }
        if(jobStatus == TaskStatus.SUCCESSFUL.value){
            return  TagType.GREEN;
        }
        if(jobStatus== TaskStatus.CANCELED.value){
            return TagType.RED;
        }

        return TagType.GRAY;
    }

    @Override
    public String getTime(boolean isForHomeFragment) {
        // Four English-locale formatters are created on each call: the source patterns match the
        // date part and the time part of a raw timestamp, and the destination patterns give text
        // such as 05 March and 02:30 PM.
        SimpleDateFormat sourceFormatDateOnly = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        SimpleDateFormat destFormatDateOnly = new SimpleDateFormat("dd MMMM",Locale.ENGLISH);
        SimpleDateFormat sourceFormat = new SimpleDateFormat("HH:mm:ss.SSS'Z'",Locale.ENGLISH);
        SimpleDateFormat destFormat = new SimpleDateFormat("hh:mm aa",Locale.ENGLISH);

        // Splits each raw timestamp at T, so a time part of 14:30:00.000Z becomes 02:30 PM after
        // formatting. A string without T makes index 1 throw ArrayIndexOutOfBoundsException, and a
        // null timestamp throws before parsing starts.
        String rawDateOnly =this.jobPickupDatetime.split("T")[0];
        String rawPickupTime =this.jobPickupDatetime.split("T")[1];
        String rawDeliveryTime = this.jobDeliveryDatetime.split("T")[1];
        // values that fail to parse keep their raw form
        String formattedDate = rawDateOnly;
        String formattedPickupTime = rawPickupTime;
        String formattedDeliveryTime = rawDeliveryTime;
        // All three parses share one try, so when an earlier parse fails the later ones are
        // skipped and keep their raw text even if they would have parsed. The literal Z is
        // ignored, so the clock time shown is the one in the string, not shifted to another zone.
        try {
            formattedDate = destFormatDateOnly.format(Objects.requireNonNull(sourceFormatDateOnly.parse(rawDateOnly)));
            formattedPickupTime = destFormat.format(Objects.requireNonNull(sourceFormat.parse(rawPickupTime)));
            formattedDeliveryTime = destFormat.format(Objects.requireNonNull(sourceFormat.parse(rawDeliveryTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String deliveryTime;
        // A null flag counts as scheduled. Scheduled orders show a pickup-to-delivery range,
        // prefixed with Today only on the home screen for a same-day pickup, as in Today, 02:30 PM
        // - 04:00 PM; any other value shows On demand.
        if(isScheduled == null || isScheduled == 1) {
            if(isForHomeFragment && isToday())
                deliveryTime = String.format("%s, %s - %s", "Today",formattedPickupTime, formattedDeliveryTime);
            else deliveryTime = String.format("%s - %s", formattedPickupTime,formattedDeliveryTime);
        }else {
            deliveryTime = String.format("On demand");
        }

        String returnString;
        // Same-day orders drop the date; others get it in front, as in 05 March, 02:30 PM - 04:00
        // PM or 05 March, On demand.
        if(isToday()){
            returnString =deliveryTime;
        }else {
            returnString = String.format("%s, %s",formattedDate, deliveryTime);
        }

        return returnString;
    }

    @Override
    public String getTitle() {
        // More than one vehicle gives a count such as 3 Vehicles; otherwise the single vehicle's
        // title is used, so an empty list throws IndexOutOfBoundsException at get(0) and a null
        // list throws NullPointerException.
        if (vehicles.size() > 1) {
            return String.format(Locale.ENGLISH,"%d Vehicles" , vehicles.size());
        } else {
            return vehicles.get(0).getTitle();
        }
    }

    @Override
    public Type getType() {
        return Type.ORDER;
    }

    @Override
    public boolean isActive() {
        return TaskStatus.isActive(jobStatus);
    }

    @Override
    public boolean isCompleted() {
        return TaskStatus.isCompleted(jobStatus);
    }
    
    @Override
    public boolean isScheduled() {
        // A pickup dated today never counts as scheduled. On other days, unassigned, accepted,
        // started and arrived statuses return true, and any other status returns false.
        if(isToday()){
            return false;
        }
        return jobStatus== TaskStatus.UNASSIGNED.value
                ||jobStatus== TaskStatus.ACCEPTED.value
                ||jobStatus== TaskStatus.STARTED.value
                ||jobStatus== TaskStatus.ARRIVED.value;

    }

    @Override
    public boolean isSuccessfullyCompleted() {
        return TaskStatus.isSuccessfullyCompleted(jobStatus);
    }

    @Override
    public boolean isToday() {
        // DateUtils.isToday compares the pickup instant with the current day in the device's time
        // zone.
        return DateUtils.isToday(getPickupTime().getTime());
    }
    
    @Override
    public int compareTo(OrdersItem o) {
        // Compares the other item's pickup time against this one, reversing natural order so later
        // pickups sort first: if this pickup is earlier, the result is positive and this item goes
        // after the other.
        return o.getPickupTime().compareTo(getPickupTime());
    }

    @Override
    public boolean needsFeedback() {
        // Fuel orders here never request feedback.
        return false;
    }
}
