package com.garvatro.frames.component.base;

/**
 * The state of one input of the card form.
 */
public class InputComponentState {
}
