package app.models.order;

/**
 * Type of Order update initiated.
 */
public enum OrderUpdateState
{
    /**
     * The kind of update an order flow was started with.
     */
    UPDATE,
    REORDER,
    UP_SELLING_CAR_WASH,
    UP_SELLING_CAR_WASH_ORDER,
    OrderState {}
}
