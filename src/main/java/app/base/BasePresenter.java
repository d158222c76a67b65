/*
 * One-method contract; start takes no arguments and returns nothing, so each presenter keeps its
 * own state.
 */
package app.base;

/**
 * The presenter side of a screen's presenter pair; start runs once the view exists.
 */
public interface BasePresenter {
    void start();
}
