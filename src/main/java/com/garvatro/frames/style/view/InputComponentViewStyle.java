package com.garvatro.frames.style.view;

/**
 * The view style an input component style maps to.
 */
public class InputComponentViewStyle {
}
