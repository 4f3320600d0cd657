/*
 * Serializable holder of one help-centre article's id, title, body and URL, set in the
 * constructor.
 */
package app.models.helpCentre;

import java.io.Serializable;

/**
 * Serializable lets articles be serialized as part of an HCSections article list, since HCSections
 * is Serializable too.
 */
public class HCArticles implements Serializable {
    private Long id;
    private String title;
    private String body;
    private String htmlUrl;
    private boolean isSelected = false;

    public HCArticles(Long id, String title, String body, String htmlUrl) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.htmlUrl = htmlUrl;
    }

    public String getBody() {
        return body;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
