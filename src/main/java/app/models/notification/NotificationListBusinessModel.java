package app.models.notification;

import app.core.BaseBusinessModel;

import java.util.Date;
import java.util.List;

/**
 * Wraps the converted notification list. The list is stored and returned as the same reference, so
 * a change made by one holder is seen by all.
 */
public class NotificationListBusinessModel extends BaseBusinessModel {
    private final List<NotificationBusinessModel> notificationList;

    public List<NotificationBusinessModel> getNotificationList() {
        return notificationList;
    }

    public NotificationListBusinessModel(final List<NotificationBusinessModel> notificationList) {
        this.notificationList = notificationList;
    }

    /**
     * One notification as the app uses it. creationDatetime keeps the raw string from the payload.
     * notificationDate is a separate Date set only through its setter or the full constructor, and
     * nothing here derives one from the other.
     */
    public static class NotificationBusinessModel extends BaseBusinessModel {
        private String orderId;
        private String notificationTitle;
        private String notificationText;
        /**
         * Type and promoExpired are boxed Integers, so an absent value stays null and unboxing it
         * would throw.
         */
        private Integer notificationType;
        private String creationDatetime;
        private String promoCode;
        private Integer promoExpired;
        private Date notificationDate;
        private String notificationDetail;
        private String imageURL;

        /**
         * Leaves every field null; fill them through the setters.
         */
        public NotificationBusinessModel() {
        }

        public String getCreationDatetime() {
            return creationDatetime;
        }

        public String getImageURL() {
            return imageURL;
        }

        /**
         * May be null: the conversion from the remote model passes null for the date, and so do
         * detail and image URL.
         */
        public Date getNotificationDate() {
            return notificationDate;
        }

        public String getNotificationDetail() {
            return notificationDetail;
        }

        public String getNotificationText() {
            return notificationText;
        }

        public void setNotificationDate(final Date notificationDate) {
            this.notificationDate = notificationDate;
        }

        public String getNotificationTitle() {
            return notificationTitle;
        }

        public Integer getNotificationType() {
            return notificationType;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPromoCode() {
            return promoCode;
        }

        public Integer getPromoExpired() {
            return promoExpired;
        }

        public void setImageURL(String imageURL) {
            this.imageURL = imageURL;
        }

        public void setNotificationDetail(final String notificationDetail) {
            this.notificationDetail = notificationDetail;
        }

        /**
         * @param notificationText the notificationText to set
         */
        public void setNotificationText(String notificationText) {
            this.notificationText = notificationText;
        }

        /**
         * @param notificationTitle the notificationTitle to set
         */
        public void setNotificationTitle(String notificationTitle) {
            this.notificationTitle = notificationTitle;
        }

        /**
         * @param notificationType the notificationType to set
         */
        public void setNotificationType(Integer notificationType) {
            this.notificationType = notificationType;
        }

        /**
         * @param promoCode the promoCode to set
         */
        public void setPromoCode(String promoCode) {
            this.promoCode = promoCode;
        }

        /**
         * @param promoExpired the promoExpired to set
         */
        public void setPromoExpired(Integer promoExpired) {
            this.promoExpired = promoExpired;
        }

        /**
         * @param orderId             the orderId to set
         * @param notificationTitle   the notificationTitle to set
         * @param notificationText    the notificationText to set
         * @param notificationType    the notificationType to set
         * @param creationDatetime    the creationDatetime to set
         * @param promoCode           the promoCode to set
         * @param promoExpired        the promoExpired to set
         * @param notificationDate    the notificationDate to set
         * @param notificationDetail  the notificationDetail to set
         * @param imageURL            the imageURL to set
         */
        public NotificationBusinessModel(String orderId, String notificationTitle, String notificationText, Integer notificationType, String creationDatetime, String promoCode, Integer promoExpired, Date notificationDate, String notificationDetail, String imageURL) {
            this.orderId = orderId;
            this.notificationTitle = notificationTitle;
            this.notificationText = notificationText;
            this.notificationType = notificationType;
            this.creationDatetime = creationDatetime;
            this.promoCode = promoCode;
            this.promoExpired = promoExpired;
            this.notificationDate = notificationDate;
            this.notificationDetail = notificationDetail;
            this.imageURL = imageURL;
        }
    }
}
