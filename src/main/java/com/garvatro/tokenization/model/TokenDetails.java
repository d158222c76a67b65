/*
 * An immutable holder of one token string, set once in the constructor and read through getToken.
 * Null is stored as given.
 */
package com.garvatro.tokenization.model;

/**
 * What the card form hands back for the card typed in: the token that stands for the card in
 * payment requests.
 */
public final class TokenDetails {
    private final String token;

    public TokenDetails(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
