/*
 * Describes one club role by name, numeric id and description text, as decoded by Gson.
 */
package com.melvilin.game.socket.wallet.club;

import com.google.gson.annotations.SerializedName;

public class ClubRole {
    @SerializedName("RoleName")
    private String roleName;
    /**
     * Field order differs from accessor order, which does not matter to Gson because it matches on
     * the annotated key names.
     */
    @SerializedName("RoleId")
    private long roleId;
    @SerializedName("Description")
    private String description;


    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }
}
