/*
 * Plain data holder for a language entry: an id, a display name, two URL strings and a priority,
 * all kept as strings with no parsing or checks.
 */
package com.rallavan.videowall.Model;

public class Language {
    public String id,name,lang_url,selected_url,priority;

    public Language(String id, String name, String lang_url, String selected_url, String priority) {
        this.id = id;
        this.name = name;
        this.lang_url = lang_url;
        this.selected_url = selected_url;
        this.priority = priority;
    }

    public String getId() {
        return id;
    }

    public String getLang_url() {
        return lang_url;
    }

    public String getName() {
        return name;
    }

    public String getPriority() {
        return priority;
    }

    public String getSelected_url() {
        return selected_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLang_url(String lang_url) {
        this.lang_url = lang_url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setSelected_url(String selected_url) {
        this.selected_url = selected_url;
    }

    /**
     * Fills only id and name; the two URLs and the priority stay null.
     */
    public Language(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Leaves every field null until the public fields or the setters fill it.
     */
    public Language() {
    }
}
