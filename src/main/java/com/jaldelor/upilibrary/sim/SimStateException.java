package com.jaldelor.upilibrary.sim;

public class SimStateException extends Exception {
    public SimStateException(String message) {
        super(message);
    }
}
