/*
 * Holds one bank's name, account number, owner name and logo URL; the four-argument constructor is
 * the only way to fill them, since there are no setters, and the no-argument one leaves all four
 * null.
 */
package com.draleno.blacklionbank.classes;

public class Bank {
    private String name; // Bank name
    private String accountNumber; // Account number
    private String ownerName; // Owner name
    private String logoUrl; // Logo URL

    public Bank() {
    }

    public Bank(String name, String accountNumber, String ownerName, String logoUrl) {
        this.name = name;
        this.accountNumber = accountNumber;
        this.ownerName = ownerName;
        this.logoUrl = logoUrl;
    }
    public String getAccountNumber() {
        return accountNumber;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getOwnerName() {
        return ownerName;
    }


}
