package com.garvatro.frames.style.component.base;

/**
 * How an input of the card form is styled.
 */
public class InputComponentStyle {
}
