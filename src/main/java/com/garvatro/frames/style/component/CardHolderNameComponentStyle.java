package com.garvatro.frames.style.component;

/**
 * How the card holder name input is styled.
 */
public class CardHolderNameComponentStyle {
}
