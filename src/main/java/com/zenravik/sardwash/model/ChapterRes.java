/*
 * Holds one chapter record that Gson builds from JSON; each @SerializedName gives the JSON key for
 * its field, and the getters and setters only read and write the public fields. All values stay
 * strings, including the id and chapter number.
 */
package com.zenravik.sardwash.model;

import com.google.gson.annotations.SerializedName;

public class ChapterRes {
    @SerializedName("chapter_name")
    public String chapterName;

    @SerializedName("components_id")
    public String componentId;

    /**
     * Stored as text, so comparing chapter numbers as strings orders "10" before "2".
     */
    @SerializedName("chapter_no")
    public String chapterNo;

    @SerializedName("id")
    public String id;

    public String getChapterName() {
        return chapterName;
    }

    public String getChapterNo() {
        return chapterNo;
    }

    public String getComponentId() {
        return componentId;
    }

    public String getId() {
        return id;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChapterNo(String chapterNo) {
        this.chapterNo = chapterNo;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setId(String id) {
        this.id = id;
    }
}
