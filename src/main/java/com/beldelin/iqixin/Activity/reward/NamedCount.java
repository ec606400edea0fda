/*
 * A mutable pair of a name and an int count; the no-argument constructor leaves them null and 0.
 */
package com.beldelin.iqixin.Activity.reward;

public class NamedCount {
    public String name;
    public int count;

    public NamedCount() {

    }

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
