package com.valmerix.datamodels.group;

import com.valmerix.datamodels.ClassTestDetails;

import java.util.ArrayList;

/**
 * A study group's details as the server sends them: the class, its members, the members removed
 * from it ("blockedMembers") and its tests with their leaderboards.
 */
public class ClassDetails {
    private ClassInfo classInfo;
    private ArrayList<GroupMember> members = new ArrayList<>();
    private ArrayList<GroupMember> blockedMembers = new ArrayList<>();
    private ArrayList<ClassTestDetails> tests = new ArrayList<>();

    public ClassInfo getClassInfo() {
        return classInfo;
    }

    public ArrayList<GroupMember> getMembers() {
        return members;
    }

    public ArrayList<GroupMember> getBlockedMembers() {
        return blockedMembers;
    }

    public ArrayList<ClassTestDetails> getTests() {
        return tests;
    }
}
