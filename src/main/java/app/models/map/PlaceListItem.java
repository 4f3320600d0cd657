/*
 * Name accessor contract shared by place list rows and headers.
 */
package app.models.map;

public interface PlaceListItem {
    String getName();

    void setName(String name);
}
