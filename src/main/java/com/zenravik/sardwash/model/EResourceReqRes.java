/*
 * Holds one workbook record that Gson maps from the keys "class_id", "id" and "workbook_name"; the
 * accessors only read and write the public fields, and every value is kept as a string.
 */
package com.zenravik.sardwash.model;

import com.google.gson.annotations.SerializedName;

public class EResourceReqRes {
    @SerializedName("class_id")
    public String classId;

    @SerializedName("id")
    public String id;

    @SerializedName("workbook_name")
    public String workbookName;

    public String getClassId() {
        return classId;
    }

    public String getId() {
        return id;
    }

    public String getWorkbookName() {
        return workbookName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWorkbookName(String workbookName) {
        this.workbookName = workbookName;
    }
}
