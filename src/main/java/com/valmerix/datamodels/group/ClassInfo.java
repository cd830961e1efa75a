package com.valmerix.datamodels.group;

/**
 * A class (study group) as the server sends it: its id and name.
 */
public class ClassInfo {
    private int classId;
    private String className;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
