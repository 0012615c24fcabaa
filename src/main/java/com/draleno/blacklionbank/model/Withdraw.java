/*
 * Carries one withdrawal request: a user id, a dollar amount, a withdrawn amount and a fee as
 * text, a status, a Firebase Timestamp, contact details, a card id and a countdown length. Every
 * field has a plain getter and setter that store values unchecked.
 */
package com.draleno.blacklionbank.model;

import com.google.firebase.Timestamp;

public class Withdraw {

    private String userId; // User ID making the withdrawal
    /**
     * The only numeric amount; as a double it holds decimal values only approximately.
     */
    private double amountDollar; // Amount to withdraw
    /**
     * Text rather than a number, so its format depends on whoever writes it; parse it before doing
     * arithmetic.
     */
    private String amountWithdraw;
    private String status;
    private Timestamp timestamp; // Timestamp for withdrawal
    private String userEmail; // User's email
    private String phoneNumber; // Phone number of the user
    private String userName; // Name of the user
    private String cardId; // ID of the card
    private int countdownDuration;
    /**
     * Also held as text, like amountWithdraw; no method here relates it to amountDollar.
     */
    private String fee;

    /**
     * Leaves every reference field null, amountDollar 0.0 and countdownDuration 0 until the
     * setters run.
     */
    public Withdraw() {
    }

    /**
     * The positional arguments put the double amountDollar before the String amountWithdraw;
     * swapping two String arguments, such as userEmail and phoneNumber, compiles without error.
     */
    public Withdraw(String userId, double amountDollar, String amountWithdraw, String status,
                    Timestamp timestamp, String userEmail,
                    String phoneNumber, String userName, String cardId, int countdownDuration, String fee) {
        this.userId = userId;
        this.amountDollar = amountDollar;
        this.amountWithdraw = amountWithdraw;
        this.status = status;
        this.timestamp = timestamp;
        this.userEmail = userEmail;
        this.phoneNumber = phoneNumber;
        this.userName = userName;
        this.cardId = cardId;
        this.countdownDuration = countdownDuration;
        this.fee = fee;
    }



    public double getAmountDollar() {
        return amountDollar;
    }

    public String getAmountWithdraw() {
        return amountWithdraw;
    }

    public String getCardId() {
        return cardId;
    }

    public int getCountdownDuration() {
        return countdownDuration;
    }

    public String getFee() {
        return fee;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getStatus() {
        return status;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAmountDollar(double amountDollar) {
        this.amountDollar = amountDollar;
    }

    public void setAmountWithdraw(String amountWithdraw) {
        this.amountWithdraw = amountWithdraw;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCountdownDuration(int countdownDuration) {
        this.countdownDuration = countdownDuration;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
