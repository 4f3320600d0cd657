/*
 * Event object carrying one date string, which is fixed at construction and read through getDate.
 */
package app.models.order;

public class GetTodaysActiveOrdersRequestEvent {

    private String date;

    public GetTodaysActiveOrdersRequestEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
