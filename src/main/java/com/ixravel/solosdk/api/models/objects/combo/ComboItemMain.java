package com.ixravel.solosdk.api.models.objects.combo;

/**
 * A combo line of a past order.
 */
public class ComboItemMain {

}
