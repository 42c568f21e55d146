/*
 * A message-centre entry whose type decides which other field matters: family for a category
 * action, ex_link for an external link. Because Msg is Comparable, a list of them sorts newest
 * first by its created text.
 */
package com.quadatia.entity;

/**
 * 消息
 */
public class Msg implements Comparable<Msg> {
    private String id;
    private String msgId;
    /**
     * "Content", "Exlink" or "Category".
     */
    private String type;
    /**
     * Action code used when type is "Category".
     */
    private String family;
    private String title;
    private String description;
    private String image;
    /**
     * Link used when type is "Exlink".
     */
    private String ex_link;
    private String created;

    public String getId() {
        return id;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getType() {
        return type;
    }

    public String getFamily() {
        return family;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getEx_link() {
        return ex_link;
    }

    public String getCreated() {
        return created;
    }

    /** Newest first. */
    @Override
    public int compareTo(Msg other) {
        // Compares the created strings in reverse, so later text sorts first, e.g. "2020-01-02"
        // before "2020-01-01"; String.valueOf turns a null created into "null" instead of
        // throwing.
        return String.valueOf(other.created).compareTo(String.valueOf(created));
    }
}
