/*
 * Logged-in user's profile and account state: identity and contact fields, the trading account
 * with its group and level, and two numeric status codes for real-name certification and bank card
 * binding. Every field is read-only except certStatus, whose setter lets the stored status change
 * without building a new object.
 */
package com.quadatia.entity;

/**
 * 用户信息
 */
public class UserInfo {
    private String userId;
    private String userToken;
    private String nickname;
    private String avatar;
    private String phone;
    private String email;
    private String realName;
    /**
     * MT4 交易账号
     */
    private String tranAccount;
    /**
     * e.g. "CM-VIP" or "CM-STD".
     */
    private String accountGroup;
    private String accountLevel;
    /**
     * 实名认证状态: 0 or -1 not done, 1 done, 2 under review.
     */
    private int certStatus;
    /**
     * 银行卡状态: 0 or 3 not bound, 1 under review, anything else bound.
     */
    private int bankCardStatus;
    private String bankName;
    private String bankCard;
    /**
     * 1 for an account created by this login.
     */
    private int isNew;

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getRealName() {
        return realName;
    }

    public String getTranAccount() {
        return tranAccount;
    }

    public String getAccountGroup() {
        return accountGroup;
    }

    public String getAccountLevel() {
        return accountLevel;
    }

    public int getCertStatus() {
        return certStatus;
    }

    /**
     * Replaces the cached certification code only; nothing here checks that the value is one of
     * the codes listed on the field.
     */
    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public int getBankCardStatus() {
        return bankCardStatus;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public int getIsNew() {
        return isNew;
    }
}
