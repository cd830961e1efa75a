package com.valmerix.datamodels;

import com.valmerix.datamodels.group.GroupMember;

import java.util.ArrayList;

/**
 * The members of one class (study group): the active ones and the blocked ones.
 */
public class ClassMembers {
    private ArrayList<GroupMember> members = new ArrayList<>();
    private ArrayList<GroupMember> blockedMembers = new ArrayList<>();

    public ArrayList<GroupMember> getMembers() {
        return members;
    }

    public ArrayList<GroupMember> getBlockedMembers() {
        return blockedMembers;
    }
}
