/*
 * Carries one card top-up record: who made it, two amounts, a status, a Firebase Timestamp,
 * contact details, a card id, a countdown length and a fee description. Every field has a plain
 * getter and setter with no checks, so any value, including null or a negative number, is stored
 * as given.
 */
package com.draleno.blacklionbank.model;

import com.google.firebase.Timestamp;

public class CardTopup {

    private String userId; // User ID making the top-up
    /**
     * Amounts are doubles, so decimal values such as 0.1 are held only approximately; round before
     * display or comparison.
     */
    private double amount;
    private double amountFund;
    private String status;
    private Timestamp timestamp;
    private String userEmail; // User's email
    private String phoneNumber; // Phone number of the user
    private String userName; // Name of the user
    private String cardId; // ID of the card
    /**
     * An int, unlike Deposit's long countdown; no unit is fixed by this class.
     */
    private int countdownDuration;
    private String feeDetails;

    /**
     * Leaves the strings and timestamp null and the numbers 0, so a caller building through
     * setters must fill every field it needs.
     */
    public CardTopup() {
    }

    /**
     * Arguments are positional and several share a type, so swapping amount with amountFund, or
     * two String arguments, compiles without error.
     */
    public CardTopup(String userId, double amount, double amountFund, String status,
                     Timestamp timestamp, String userEmail,
                     String phoneNumber, String userName, String cardId, int countdownDuration, String feeDetails) {
        this.userId = userId;
        this.amount = amount;
        this.amountFund = amountFund;
        this.status = status;
        this.timestamp = timestamp;
        this.userEmail = userEmail;
        this.phoneNumber = phoneNumber;
        this.userName = userName;
        this.cardId = cardId;
        this.countdownDuration = countdownDuration;
        this.feeDetails = feeDetails;
    }


    public double getAmount() {
        return amount;
    }

    public double getAmountFund() {
        return amountFund;
    }

    public String getCardId() {
        return cardId;
    }

    public int getCountdownDuration() {
        return countdownDuration;
    }

    public String getFeeDetails() {
        return feeDetails;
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

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountFund(double amountFund) {
        this.amountFund = amountFund;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCountdownDuration(int countdownDuration) {
        this.countdownDuration = countdownDuration;
    }

    public void setFeeDetails(String feeDetails) {
        this.feeDetails = feeDetails;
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
