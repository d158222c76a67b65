/*
 * A plain mutable pair whose defaults are a null name and false.
 */
package model;

/**
 * One entry of the subscription filter: a plan type and whether it is shown.
 */
public class FilterItem {
    public String name;
    public boolean checked;
}
