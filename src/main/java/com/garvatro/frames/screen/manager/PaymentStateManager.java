package com.garvatro.frames.screen.manager;

/**
 * Holds the card form's state, shared by the form's components.
 */
public class PaymentStateManager {
}
