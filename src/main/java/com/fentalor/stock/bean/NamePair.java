/*
 * Immutable pair of two strings fixed at construction. There are no setters, so each instance
 * keeps the values it was built with.
 */
package com.fentalor.stock.bean;

public class NamePair {
    private String firstName;
    private String secondName;

    public NamePair(String firstName, String secondName) {
        this.firstName = firstName;
        this.secondName = secondName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSecondName() {
        return secondName;
    }
}
