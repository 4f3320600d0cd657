/*
 * Header row for a place list: it carries a display name through PlaceListItem, plus a header
 * title and a divider flag that starts as true.
 */
package app.models.map;

public class HeaderAutoCompleteData implements PlaceListItem {
    private String name;

    private String headerTitle;

    private boolean showDivider = true;

    public String getHeaderTitle() {
        return headerTitle;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

}
