/*
 * Groups one transfer's id, a Firebase Timestamp, a participant list and a list of detail maps,
 * each with a plain getter and setter.
 */
package com.draleno.blacklionbank.model;

import com.google.firebase.Timestamp;

import java.util.List;
import java.util.Map;

public class Transfer {
    private String transactionId;
    private Timestamp date;
    /**
     * The constructor and setters store the given list references rather than copies, so later
     * changes by the caller show through the getters, and a null list stays null.
     */
    private List<String> participants;
    /**
     * Each detail is an untyped String-to-Object map, so readers must cast values themselves.
     */
    private List<Map<String, Object>> details;

    public Transfer() {
    }

    public Transfer(String transactionId, Timestamp date, List<String> participants, List<Map<String, Object>> details) {
        this.transactionId = transactionId;
        this.date = date;
        this.participants = participants;
        this.details = details;
    }

    // Getters
    public Timestamp getDate() {
        return date;
    }

    public List<Map<String, Object>> getDetails() {
        return details;
    }

    public List<String> getParticipants() {
        return participants;
    }

    public String getTransactionId() {
        return transactionId;
    }

    // Setters
    public void setDate(Timestamp date) {
        this.date = date;
    }

    public void setDetails(List<Map<String, Object>> details) {
        this.details = details;
    }

    public void setParticipants(List<String> participants) {
        this.participants = participants;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

}
