/*
 * Serializable help-centre section with an id and a title, plus a selected flag and an article
 * list that are both changed after construction.
 */
package app.models.helpCentre;

import java.io.Serializable;
import java.util.List;

public class HCSections implements Serializable {
    private long id;
    private String title;
    private boolean isSelected = false;
    private List<HCArticles> articlesList;

    /**
     * Takes a boxed Long but stores a primitive long, so passing null throws NullPointerException
     * on unboxing.
     */
    public HCSections(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Returns null until setArticlesList is called.
     */
    public List<HCArticles> getArticlesList() {
        return articlesList;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setArticlesList(List<HCArticles> articlesList) {
        this.articlesList = articlesList;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
