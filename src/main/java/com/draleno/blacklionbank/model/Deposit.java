/*
 * Carries one deposit record whose amounts and prices are all Strings, so callers must parse them
 * before doing arithmetic. The thirteen-argument constructor fills every field except
 * countdownDuration, which only its setter can change; every other field is read-only after
 * construction.
 */
package com.draleno.blacklionbank.model;

import com.google.firebase.Timestamp;

public class Deposit{
    private String amount;
    private String bank;
    private String status;
    private String proofUrl;
    private Timestamp timestamp;
    private String depositId;
    private String userId; // Associated user ID
    private String accountNumber; // User's account number
    private String accountName; // User's account name
    /**
     * Not a constructor argument, so it stays 0 until setCountdownDuration runs; it is a long,
     * unlike the int countdowns in the other records.
     */
    private long countdownDuration;

    private String depositFeeDetail;
    private String depositTotalAmount;

    private String convertedToDollar;
    private String p2pPrice;


    /**
     * Leaves every field null and countdownDuration 0; since only countdownDuration has a setter,
     * an object built this way cannot be filled through these methods alone.
     */
    public Deposit() {
    }

    /**
     * Twelve of the thirteen parameters are Strings, so misordering, for example amount and
     * depositTotalAmount, still compiles.
     */
    public Deposit(String amount, String bank, String status, String proofUrl,
                   Timestamp timestamp, String depositId, String userId,
                   String accountNumber, String accountName,
                   String depositFeeDetail, String depositTotalAmount,
                   String convertedToDollar, String p2pPrice) {
        this.amount = amount;
        this.bank = bank;
        this.status = status;
        this.proofUrl = proofUrl;
        this.timestamp = timestamp;
        this.depositId = depositId;
        this.userId = userId;
        this.accountNumber = accountNumber;
        this.accountName = accountName;
        this.depositFeeDetail = depositFeeDetail;
        this.depositTotalAmount = depositTotalAmount;
        this.convertedToDollar = convertedToDollar;
        this.p2pPrice = p2pPrice;
    }

    // Getters
    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getConvertedToDollar() {
        return convertedToDollar;
    }

    public long getCountdownDuration() {
        return countdownDuration;
    }

    public String getDepositFeeDetail() {
        return depositFeeDetail;
    }

    public String getDepositId() {
        return depositId;
    }

    public String getDepositTotalAmount() {
        return depositTotalAmount;
    }

    public String getP2pPrice() {
        return p2pPrice;
    }

    public String getProofUrl() {
        return proofUrl;
    }

    public String getStatus() {
        return status;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }


    // Setters
    public void setCountdownDuration(long countdownDuration) {
        this.countdownDuration = countdownDuration;
    }

}
