package com.valmerix.datamodels;

/**
 * The class group an invite link leads to, as getClassInfoByToken returns it.
 */
public class JoinGroupData {
    private String className;
    private String groupId;

    public String getClassName() {
        return className;
    }

    public String getGroupId() {
        return groupId;
    }
}
