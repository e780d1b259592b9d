/*
 * Holds one exercise record that Gson builds from JSON, combining the exercise's own name, URL,
 * type and status with the chapter, component, workbook and class names it belongs to. Each
 * @SerializedName gives the JSON key, and the getters and setters only read and write the public
 * fields.
 */
package com.zenravik.sardwash.model;

import com.google.gson.annotations.SerializedName;

public class ExerciseRes {
    /**
     * Every field is a String; Gson leaves a field null when its key is absent from the JSON, so
     * callers need a null check before using a value.
     */
    @SerializedName("activity_type")
    public String activityType;

    @SerializedName("chapter_id")
    public String chapterId;

    @SerializedName("chapter_name")
    public String chapterName;

    @SerializedName("chapter_no")
    public String chapterNo;

    @SerializedName("class_name")
    public String className;

    @SerializedName("components_name")
    public String componentsName;

    @SerializedName("exercise_name")
    public String exerciseName;

    /**
     * Kept exactly as received, with no parsing or validation here.
     */
    @SerializedName("exercise_url")
    public String exerciseUrl;

    @SerializedName("id")
    public String id;

    /**
     * Kept as raw text, so any check against it is a string comparison and must match the server's
     * exact spelling and case.
     */
    @SerializedName("status")
    public String status;

    @SerializedName("workbook_name")
    public String workbookName;

    public String getActivityType() {
        return activityType;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getChapterNo() {
        return chapterNo;
    }

    public String getClassName() {
        return className;
    }

    public String getComponentsName() {
        return componentsName;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public String getExerciseUrl() {
        return exerciseUrl;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getWorkbookName() {
        return workbookName;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setChapterNo(String chapterNo) {
        this.chapterNo = chapterNo;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setComponentsName(String componentsName) {
        this.componentsName = componentsName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public void setExerciseUrl(String exerciseUrl) {
        this.exerciseUrl = exerciseUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWorkbookName(String workbookName) {
        this.workbookName = workbookName;
    }
}
