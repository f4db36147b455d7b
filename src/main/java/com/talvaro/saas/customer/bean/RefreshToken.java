/*
 * Holds the account data returned with a token: user and courier ids, phone, email, user name,
 * region and client type, audit status, the token string, and two registration objects typed as
 * Object. Being Serializable, it can go through Java serialization as long as both Object fields
 * hold serializable values or null. toString prints all eleven fields, the token included.
 */
package com.talvaro.saas.customer.bean;

import java.io.Serializable;

public class RefreshToken implements Serializable {
    private int auditStatus;


    public int getAuditStatus() {
        return auditStatus;
    }

    public String getClientType() {
        return clientType;
    }

    public int getCourierId() {
        return courierId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegionType() {
        return regionType;
    }

    /**
     * Typed as Object, so callers must cast to whatever type was stored, and this class does not
     * constrain what that is.
     */
    public Object getRegisterCourierDTO() {
        return registerCourierDTO;
    }

    public Object getRegisterUserDTO() {
        return registerUserDTO;
    }

    public String getToken() {
        return token;
    }

    /**
     * The int fields, userId, courierId and auditStatus, default to 0 when never set. A real 0
     * therefore can't be told apart from a missing value.
     */
    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    private String clientType;
    private int courierId;
    private String phone;
    private String email;
    private String userName;
    private String regionType;
    private String token;
    private Object registerCourierDTO;
    private Object registerUserDTO;
    private int userId;

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCourierId(int courierId) {
        this.courierId = courierId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }

    public void setRegisterCourierDTO(Object registerCourierDTO) {
        this.registerCourierDTO = registerCourierDTO;
    }
    public void setRegisterUserDTO(Object registerUserDTO) {
        this.registerUserDTO = registerUserDTO;
    }


    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * String fields print inside single quotes, and a null string prints as the word null, for
     * example phone='null'. The two Object fields print through their own toString.
     */
    @Override
    public String toString() {
        return "RefreshToken{" +
                "userId=" + userId +
                ", courierId=" + courierId +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", userName='" + userName + '\'' +
                ", regionType='" + regionType + '\'' +
                ", clientType='" + clientType + '\'' +
                ", token='" + token + '\'' +
                ", auditStatus=" + auditStatus +
                ", registerCourierDTO=" + registerCourierDTO +
                ", registerUserDTO=" + registerUserDTO +
                '}';
    }
}
