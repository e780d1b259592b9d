/*
 * Holds one component record that Gson maps from the keys "components_name", "id" and
 * "workbook_id"; the accessors only read and write the public fields, and every value, identifiers
 * included, is kept as a string.
 */
package com.zenravik.sardwash.model;

import com.google.gson.annotations.SerializedName;

public class ComponentRes {
    @SerializedName("components_name")
    public String componentName;

    @SerializedName("id")
    public String id;

    @SerializedName("workbook_id")
    public String workBookId;

    public String getComponentName() {
        return componentName;
    }

    public String getId() {
        return id;
    }

    public String getWorkBookId() {
        return workBookId;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWorkBookId(String workBookId) {
        this.workBookId = workBookId;
    }
}
