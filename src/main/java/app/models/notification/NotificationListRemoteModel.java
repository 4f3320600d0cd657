/*
 * Gson-mapped notification feed response, holding two counts and a list of NotificationRemoteModel
 * entries. toBusinessModel sends the entry list through parseListToBusinessModels, which delegates
 * to ModelListConverter. The resulting business entries become the sole content of a
 * NotificationListBusinessModel. Each nested entry converts itself into a
 * NotificationBusinessModel, leaving date, detail and image URL empty for later setters to fill.
 */
package app.models.notification;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.core.BaseBusinessModel;
import app.core.BaseRemoteModel;
import app.core.BusinessModelConvertible;
import app.core.ModelListConverter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class NotificationListRemoteModel extends BaseRemoteModel<NotificationListBusinessModel> {

    @Expose
    @SerializedName(value = "totalNotificationCount")
    private Integer totalNotificationCount;

    @Expose
    @SerializedName(value = "unreadNotificationCount")
    private Integer unreadNotificationCount;

    @Expose
    @SerializedName(value = "notificationList")
    private List<NotificationRemoteModel> notificationList;

    @NonNull
    @Override
    public NotificationListBusinessModel toBusinessModel() {
        // Passes the raw remote list to the shared converter. The list it returns is the only
        // value the wrapper holds.
        return new NotificationListBusinessModel(parseListToBusinessModels(notificationList));
    }

    @NonNull
    @Override
    public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteList) {
        return ModelListConverter.toBusinessModels(this, remoteList);
    }

    /**
     * One notification entry from the feed, keyed by the snake_case names below.
     */
    public static class NotificationRemoteModel extends BaseRemoteModel<NotificationListBusinessModel.NotificationBusinessModel> {

        @Expose
        @SerializedName(value = "notification_id")
        private String notificationId;

        /**
         * The job_id key is stored as orderId, and that value becomes the business model's
         * orderId.
         */
        @Expose
        @SerializedName(value = "job_id")
        private String orderId;

        @Expose
        @SerializedName(value = "notification_title")
        private String notificationTitle;

        @Expose
        @SerializedName(value = "notification_text")
        private String notificationText;

        @Expose
        @SerializedName(value = "notification_type")
        private Integer notificationType;

        @Expose
        @SerializedName(value = "is_read")
        private Integer isRead;

        @Expose
        @SerializedName(value = "creation_datetime")
        private String creationDatetime;

        @Expose
        @SerializedName(value = "user_id")
        private Integer userId;

        @Expose
        @SerializedName(value = "is_deleted")
        private Integer isDeleted;

        @Expose
        @SerializedName("vendor_id")
        private Integer vendorId;

        @Expose
        @SerializedName(value = "promo_code")
        private String promoCode;

        @Expose
        @SerializedName(value = "promo_expired")
        private Integer promoExpired;

        /**
         * Nested object that Gson maps into PromoData.
         */
        @Expose
        @SerializedName(value = "promoData")
        private PromoData promoData;

        @NonNull
        @Override
        public NotificationListBusinessModel.NotificationBusinessModel toBusinessModel() {
            // Date, detail and image URL are passed as null. NotificationBusinessModel has setters
            // for each, so those values must be set after conversion.
            return new NotificationListBusinessModel.NotificationBusinessModel(orderId, notificationTitle, notificationText, notificationType, creationDatetime, promoCode, promoExpired, null, null, null);
        }

        @NonNull
        @Override
        public <BM extends BaseBusinessModel, RM extends BusinessModelConvertible<BM>> List<BM> parseListToBusinessModels(List<RM> remoteList) {
            return ModelListConverter.toBusinessModels(this, remoteList);
        }
    }
}
